package arel;

import java.util.ArrayList;

/**
 * Written for ContactsRequestCallback (R4): the web request whose reply brings the invited
 * contacts ({@link InviteContactsGroupUser}); a subclass hears of them in
 * {@link #onContactsLoaded}. Which reply fills the list cannot be told from its users.
 */
abstract class FlushTask extends Response {

	protected void onContactsLoaded(ArrayList<InviteContactsGroupUser> contacts) {
	}
}
