/*
 * A Request that forwards completion and errors to its listener cast to RequestListener,
 * swallowing any exception, including a failed cast or a null listener.
 */
package arel;

final class CallbackRequest extends Request {
	CallbackRequest(final String s) {
		super(s);
	}
	@Override
	public void requestComplite(final Response response) {
		try {
			((RequestListener)this.getListener()).requestComplite(response);
		}
		catch (final Exception e) {}
	}
	@Override
	public void onRequestError(final Exception ex) {
		try {
			((RequestListener)this.getListener()).onRequestError(this, ex);
		}
		catch (final Exception e) {
		}
	}
}
