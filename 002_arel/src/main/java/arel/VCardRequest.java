package arel;

import arel.ui.Theme;

/** Asks the web service for the card of the user a card window shows, and shows it. */
class VCardRequest extends ContactRequest2 {

	final ViewCard owner;

	VCardRequest(ViewCard owner, String userName) {
		super(userName);
		this.owner = owner;
	}

	public void requestComplite(Response response) {
		try {
			owner.setCursor(Theme.DEFAULT_CURSOR);
			if (((ContactRequest2)response).hasCard())
				owner.loadRequestContactData(((ContactRequest2)response).getVCard());
		} catch (Exception e) {
		}
	}

	public void onRequestError(Exception e) {
		try {
			owner.setCursor(Theme.DEFAULT_CURSOR);
		} catch (Exception ex) {
		}
	}
}
