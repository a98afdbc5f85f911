package arel;

import arel.ui.Theme;

/** Asks the web service for the card of the user a presence request card shows, and shows it. */
class UserInfoRequest extends ContactRequest2 {

	final PresenceRequestCard owner;

	UserInfoRequest(PresenceRequestCard owner, String userId) {
		super(userId);
		this.owner = owner;
	}

	public void requestComplite(Response response) {
		try {
			owner.setCursor(Theme.DEFAULT_CURSOR);
			if (((ContactRequest2)response).hasCard())
				owner.loadContactData(((ContactRequest2)response).getVCard());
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
