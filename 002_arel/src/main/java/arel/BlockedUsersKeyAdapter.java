package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter on the focused Unblock button of the blocked users' window unblocks the checked users. */
class BlockedUsersKeyAdapter extends KeyAdapter {

	final ManageBlockedUsers users;

	BlockedUsersKeyAdapter(ManageBlockedUsers users) {
		this.users = users;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			if (ManageBlockedUsers._access$400(this.users).hasFocus() && event.getKeyChar() == 10) {
				ManageBlockedUsers._access$300(this.users);
			}
		} catch (Exception e) {
		}
	}
}
