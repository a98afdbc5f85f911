package arel;

/**
 * Waits two seconds, then updates the contact list entry for the target. Depending on whether the
 * group view holds the contact's group, it re-adds the contact or reselects it; reloadFlag decides
 * whether the main frame is refreshed as well. Exceptions, including a target with no contact, are
 * swallowed.
 */
class DelayedRefreshTask implements Action2 {
	public String channel = null;
	public String target = null;
	public boolean reloadFlag = false;
	public short priority = 0;

	public DelayedRefreshTask(final short priority) {
		this.priority = priority;
	}

	public void execute() {
		try {
			// The delay blocks the calling thread, so running this on the event thread would
			// freeze the interface for two seconds.
			Thread.sleep(2000L);
			AppController.getContactList().updateEntry(this.channel, this.target, this.priority);
			final Contact c = AccountSession.getInstance().findContact(this.target);
			if (AppController.getMainFrame().getGroupView() != null
					&& AppController.getMainFrame().getGroupView().containsGroup(c.getGroup())) {
				if (AppController.getMainFrame().getGroupView().containsGroup(c.getGroup())) {
					AppController.getMainFrame().getGroupView().removeGroup(c.getGroup());
				}
				AppController.getMainFrame().getGroupView().selectContact(this.target);
				if (this.reloadFlag) {
					AppController.getMainFrame().refresh();
				}
				AppController.getContactList().addContact(c);
			} else {
				if (!AppController.getMainFrame().getGroupView().containsGroup(c.getGroup())) {
					AppController.getContactList().addContact(c);
				}
				AppController.getContactList().repaint();
				if (this.reloadFlag) {
					AppController.getMainFrame().getGroupView().selectContact(this.target);
					AppController.getMainFrame().refresh();
				}
			}
		} catch (Exception ex) {
		}
	}
}
