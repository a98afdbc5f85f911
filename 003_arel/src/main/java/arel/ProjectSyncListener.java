/*
 * Relays contact events to every BackgroundHost session. If the session map is null or empty,
 * nothing is done. Type 0 events act on presence: a contact moving from state 0 to a non-zero
 * state triggers memberJoined for each session, and the reverse triggers memberLeft. Type 1 events
 * trigger memberUpdated. Events about the signed-in user, matched by user code ignoring case, are
 * skipped, and so are all events while getMyself is null.
 */
package arel;

import java.util.Iterator;

/**  
 * <b>功能： 把联系人事件转发给各个 BackgroundHost</b>
 * <br>
 */
class ProjectSyncListener extends NoOpListener2 {
	
	
	@Override
	public void addTask(UserAccount group) {
		// Passes the account straight to BackgroundHost.addAccount.
		BackgroundHost.addAccount(group);
	}
	
	@Override
	public void addHandler(Event event) {
		// Any exception, for example a null contact, ends handling silently.
		try {
			if (BackgroundHost.getSessions() == null
					|| BackgroundHost.getSessions()
							.isEmpty())
				return;
			if (event.getType() == 0) {
				Contact buddy = event
						.getContact();
				
				if (BackgroundHost.getMyself() != null
						&& !BackgroundHost.getMyself().getUserCode().equalsIgnoreCase(buddy.getUserCode())) {
					// Only a change across state 0 counts. For example, 0 to 3 is a join, 3 to 0
					// is a leave, and 3 to 5 does nothing.
					if (    buddy.getCurrentState() != 0
							&& buddy
									.getPreviousState() == 0) {
						BackgroundHost group;
						BackgroundHost prv;

						prv = null;
						for (Iterator iter2 = BackgroundHost.getSessions()
								.values().iterator(); iter2
								.hasNext();) {
							group = (BackgroundHost) iter2
									.next();

							// The loop stops at the first session equal to the one before it.
							// Later sessions in the map are then not notified.
							if (prv == null
									|| !prv.equals(group))
								BackgroundHost.memberJoined(group, buddy);
							else
								break;
							prv = group;
						}
					} else if (    buddy.getCurrentState() == 0
							&& buddy
									.getPreviousState() != 0) {
						BackgroundHost group;
						BackgroundHost prv;
						prv = null;
						for (Iterator iter2 = BackgroundHost.getSessions()
								.values().iterator(); iter2
								.hasNext();) {
							group = (BackgroundHost) iter2
									.next();

							if (prv == null
									|| !prv.equals(group))
								BackgroundHost.memberLeft(group, buddy);
							else
								break;
							prv = group;
						}
					}
				}

			}

			else if (event.getType() == 1) {
				Contact buddy = event
						.getContact();
				// Unlike type 0 events, an update is relayed whatever the contact's previous or
				// current state.
				if (BackgroundHost.getMyself() != null
						&& !BackgroundHost.getMyself()
								.getUserCode().equalsIgnoreCase(
										buddy.getUserCode())) {
					BackgroundHost conversation;
					BackgroundHost prv;
					prv = null;
					for (Iterator iter2 = BackgroundHost.getSessions()
							.values().iterator(); iter2
							.hasNext();) {
						conversation = (BackgroundHost) iter2
								.next();

						if (prv == null
								|| !prv
										.equals(conversation))
							BackgroundHost.memberUpdated(conversation,
									buddy);
						else
							break;
						prv = conversation;
					}
				}
			}
		} catch (Exception ex) {

		}
	}
}
