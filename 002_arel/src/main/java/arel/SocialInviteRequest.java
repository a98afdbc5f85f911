package arel;

import java.util.ArrayList;

/**
 * The import wizard's invitation to contacts of social networks and instant messengers
 * ({@link EmailRequestItem}: by their id in the service, else their address). The wizard, waiting
 * for it, hears how it went ({@link ActionHandler2}); it then sends its next request.
 */
class SocialInviteRequest extends ActionHandler2 {

	final ImportContactsTask task;

	SocialInviteRequest(ImportContactsTask task, CheckDialog waiter, String userName, ArrayList items, String subject,
			String text, String language, boolean social) {
		super(waiter, userName, idsOf(items), subject, text, language, (byte) (social ? 1 : 0));
		this.task = task;
	}

	/** The ids of the contacts, or their addresses where they have none. */
	private static ArrayList idsOf(ArrayList items) {
		ArrayList ids = new ArrayList();
		for (int i = 0; items != null && i < items.size(); i++) {
			EmailRequestItem item = (EmailRequestItem) items.get(i);
			ids.add(item.mUid != null ? item.mUid : item.mEmail);
		}
		return ids;
	}

	public void onRequestError(Exception ex) {
	}

	public void requestComplite(Response response) {
	}
}
