/*
 * Handles the outcome of a request built from a URL. On success it shows the returned document in
 * both views, or clears them when no document came back, and enables the action button. On error
 * it marks both views as not loaded and disables the button. Both paths restore the default cursor
 * first.
 */
package arel;

class LoginCallback2 extends Message {

	final ActionPanel5 panel;

	LoginCallback2(ActionPanel5 panel, String url) {
		super(url);
		this.panel = panel;
	}

	@Override
	public void onSuccess(BaseRequest response) {
		try {
			panel.setCursor(Theme.defaultCursor);

			// If the response is not a Message, the cast throws and the catch skips the rest of
			// the method, including enabling the button.
			if (((Message) response).hasDocument()) {
				Document2 doc = ((Message) response)
						.getDocument();
				ActionPanel5.getListView(panel).showDocument(doc);
				ActionPanel5.getDetailView(panel).showDocument(doc);

				// With resetAfterLoad set, the views are cleared right after showing the document,
				// ending in the same state as a missing document.
				if (InfoPanel2.resetAfterLoad) {
					ActionPanel5.getListView(panel).showEmpty();
					ActionPanel5.getDetailView(panel).clearDetails();
				}

			} else {
				ActionPanel5.getListView(panel).showEmpty();
				ActionPanel5.getDetailView(panel).clearDetails();
			}

			ActionPanel5.getActionButton(panel).setEnabled(true);
		} catch (Exception ex) {

		}
	}

	@Override
	public void onError(Exception e) {
		panel.setCursor(Theme.defaultCursor);
		ActionPanel5.getListView(panel).setLoaded(false);
		ActionPanel5.getDetailView(panel).setLoaded(false);
		ActionPanel5.getActionButton(panel).setEnabled(false);
	}

}
