/*
 * Adds keyboard navigation to the import-contacts tab panel's buttons. When
 * ImportContactsPanel.flowState is 0, Enter typed while the back button has focus runs the back
 * action, and Right Arrow pressed on the back button moves focus onward. Every exception is
 * swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyHandler2 extends KeyAdapter {

	final ImportContactsTabPanel panel;

	ImportContactsKeyHandler2(ImportContactsTabPanel arg) {
		this.panel = arg;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			// value first holds a focus flag, 1 or 0, and is then reused for the typed character.
			int value = ImportContactsTabPanel.getBackButton(this.panel).hasFocus() ? 1 : 0;
			if (ImportContactsPanel.flowState == 0) {
				if (value == 0) {
					return;
				}
				value = event.getKeyChar();
			}
			// VK_ENTER is 10, the same as the '\n' character that Enter types, so comparing the
			// key char with it detects Enter.
			if (value == KeyEvent.VK_ENTER) {
				ImportContactsTabPanel.callBackClicked(this.panel);
			}
		} catch (Exception ignore) {
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		// flowState is read once per event; when it is nonzero, the key and focus tests are
		// skipped, and any key code except 0 requests focus for next and then for cancel.
		int state = ImportContactsPanel.flowState;
		try {
			int value = event.getKeyCode();
			if (state == 0) {
				if (value != KeyEvent.VK_RIGHT) {
					return;
				}
				// Continue only while the back button owns focus; key presses on other controls
				// are left alone.
				value = ImportContactsTabPanel.getBackButton(this.panel).hasFocus() ? 1 : 0;
			}
			if (state == 0) {
				if (value == 0) {
					return;
				}
				value = ImportContactsTabPanel.getNextButton(this.panel).isEnabled() ? 1 : 0;
			}
			// right arrow moves focus to the send button, or to cancel if send is disabled
			if (value != 0) {
				ImportContactsTabPanel.getNextButton(this.panel).requestFocus();
				if (state == 0) {
					return;
				}
			}
			ImportContactsTabPanel.getCancelButton(this.panel).requestFocus();
		} catch (Exception e) {
		}
	}
}
