/*
 * Focus listener for the login name box that shows a default prompt while the box is empty. When
 * focus is lost, a blank entry restores the default text, clears isEnteredName and fires
 * data-removed, and any other entry fires data-updated. When focus is gained, the text is cleared
 * only while isEnteredName is false. A disabled box is skipped in both cases.
 */
package arel;

import arel.ui.JEmailBox;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LoginFocusListener extends FocusAdapter {

	final LoginPanel panel;

	LoginFocusListener(final LoginPanel panel2) {
		super();
		this.panel = panel2;
	}

	@Override
	public void focusLost(FocusEvent focusevent) {
		int flag = LoginPanel.sFlag;
		try {
			JEmailBox box = LoginPanel.getLoginName(panel);
			if (flag == 0) {
				if (!box.isEnabled()) {
					return;
				}
				box = LoginPanel.getLoginName(panel);
			}
			String s = box.getText();
			if (flag == 0) {
				// An entry of only whitespace counts as empty because of trim.
				if (s == null || s.trim().length() == 0) {
					LoginPanel.getLoginName(panel).setText(
							panel.mDefaultLoginString);
					panel.isEnteredName = false;
					panel.fireDataRemoved();
					return;
				}
			}
			panel.fireDataUpdated();
		} catch (Exception e) {
		}
	}

	@Override
	public void focusGained(FocusEvent focusevent) {
		int flag = LoginPanel.sFlag;
		try {
			boolean flag1 = LoginPanel.getLoginName(panel).isEnabled();
			if (flag == 0) {
				if (!flag1) {
					return;
				}
				flag1 = panel.isEnteredName;
			}
			// When a name has been entered, the box keeps its text instead of being cleared.
			if (flag1) {
				return;
			}
			LoginPanel.getLoginName(panel).setText("");
		} catch (Exception e) {
		}
	}
}
