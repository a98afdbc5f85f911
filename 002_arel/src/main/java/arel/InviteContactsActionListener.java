/*
 * Forwards each action to InviteContactsPanel._access$000 on the stored panel, passing nothing
 * from the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InviteContactsActionListener implements ActionListener {
		final InviteContactsPanel panel;

		InviteContactsActionListener(InviteContactsPanel invitecontactspanel) {
			panel = invitecontactspanel;
		}

		public void actionPerformed(ActionEvent actionevent) {
			InviteContactsPanel._access$000(panel);
		}
	}
