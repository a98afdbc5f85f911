/*
 * Routes request completion and errors to the listener, cast to RequestListener; any exception
 * thrown there, including a failed cast, is discarded.
 */
package arel;

final class DelegatingRequest extends AbstractEmailRequest {
	DelegatingRequest(boolean useTLS, String emailcheckDomain,
			String emailcheckPath, byte selectedServer) {
		super(useTLS, emailcheckDomain, emailcheckPath, selectedServer);
	}

	@Override
	public void requestComplite(final Response r) {
		try {
			((RequestListener) getListener())
					.requestComplite(r);
		} catch (Exception ee) {}
	}

	@Override
	public void onRequestError(Exception e) {
		// Passes itself so the listener can tell which request failed.
		try {
			((RequestListener) getListener())
					.onRequestError(this, e);
		} catch (Exception ee) {}
	}
}
