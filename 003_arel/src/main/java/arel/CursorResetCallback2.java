package arel;

import arel.ui.Theme;

class CursorResetCallback2 extends Message {
	final ActionHost owner;

	CursorResetCallback2(final ActionHost actionHost,
			final String name) {
		super(name);
		this.owner = actionHost;
	}

	@Override
	public void onResponse(final BaseRequest request) {
		try {
			this.owner
					.setCursor(Theme.defaultCursor);

			if (((Message) request).isSuccess()) {

				final Document2 document = ((Message) request)
						.getDocument();

				if (document != null) {
					this.owner.openDocument(document);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(final Exception exception) {
		this.owner.setCursor(Theme.defaultCursor);
	}
}
