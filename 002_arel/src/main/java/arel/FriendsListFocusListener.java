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
				if (mode == 0 && FriendsListPanel._access$500(panel).getText() != null
						&& FriendsListPanel._access$500(panel).getText().trim().length() != 0)
					return;
				FriendsListPanel._access$600(panel);
			} catch (Exception ex) {
			}
		}
		@Override
		public void focusGained(FocusEvent e) {
			try {
				if (FriendsListPanel._access$700(panel) == true && ImportContactsPanel.controlMode == 0) {
					FriendsListPanel._access$500(panel).setText("");
					FriendsListPanel._access$500(panel).setTextKey(null, null);
					FriendsListPanel._access$702(panel,false);
				}
			} catch (Exception ex) {
			}
		}
}
