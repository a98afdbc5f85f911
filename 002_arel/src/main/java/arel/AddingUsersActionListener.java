package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddingUsersActionListener implements ActionListener {
		final AddingUsersPanel panel;

		AddingUsersActionListener(AddingUsersPanel addingpanel) {
			panel = addingpanel;
		}

		/**
		 * Any action runs the panel's applySelectAll hook without passing the event.
		 */
		public void actionPerformed(ActionEvent actionevent) {
			AddingUsersPanel.applySelectAll(panel);
		}
	}
