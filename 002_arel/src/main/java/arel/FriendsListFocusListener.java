/*
 * Focus handler for the friend search box of a FriendsListPanel. Gaining focus clears the initial
 * text once, and losing focus ends the search unless the box still holds a query.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FriendsListFocusListener extends FocusAdapter {
		final FriendsListPanel panel;
		FriendsListFocusListener(FriendsListPanel friendsListPanel) {
			super();
			panel = friendsListPanel;
		}
		@Override
		public void focusLost(FocusEvent e) {
			int mode = ImportContactsPanel.controlMode;
			try {
				// In control mode 0, non-blank text keeps the search open; in any other mode, or
				// when the text is blank, searchEnded runs.
				if (mode == 0 && FriendsListPanel.getTxtFindFriend(panel).getText() != null
						&& FriendsListPanel.getTxtFindFriend(panel).getText().trim().length() != 0)
					return;
				FriendsListPanel.searchEnded(panel);
			} catch (Exception ex) {
			}
		}
		@Override
		public void focusGained(FocusEvent e) {
			try {
				// The first-text flag is reset after the box is cleared, so later focus gains keep
				// whatever the user typed.
				if (FriendsListPanel.isFirstFindText(panel) == true && ImportContactsPanel.controlMode == 0) {
					FriendsListPanel.getTxtFindFriend(panel).setText("");
					FriendsListPanel.getTxtFindFriend(panel).setTextKey(null, null);
					FriendsListPanel.setFirstFindText(panel,false);
				}
			} catch (Exception ex) {
			}
		}
}
