package arel;

import arel.ui.Theme;

class VCardRequest extends ContactRequest2 {
	final ViewCard owner;

	VCardRequest(final ViewCard actionHost,
			final String name) {
		super(name);
		this.owner = actionHost;
	}

	@Override
	public void requestComplite(final Response request) {
		try {
			this.owner
					.setCursor(Theme.defaultCursor);

			if (((ContactRequest2) request).isSuccessful()) {

				final VCard document = ((ContactRequest2) request)
						.getVCard();

				if (document != null) {
					this.owner.loadRequestContactData(document);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestError(final Exception exception) {
		this.owner.setCursor(Theme.defaultCursor);
	}
}
