/*
 * Enables the panel's submit button only while the input field's trimmed text is at least 3
 * characters, and caps typing at 50 trimmed characters. keyTyped submits the panel when Enter
 * arrives while the button is enabled. keyPressed consumes and beeps on keys past the cap.
 * keyReleased rechecks the length after every key except Enter. Exceptions in keyTyped and
 * keyPressed are ignored.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchFieldKeyListener extends KeyAdapter {
	final InputPanel panel;

	SearchFieldKeyListener(InputPanel panel) {
		this.panel = panel;
	}

	public void keyReleased(KeyEvent e) {
		if (e.getKeyChar() == '\n') {
			return;
		}
		String str = InputPanel.getInputField(panel).getText();
		// For example, " ab " trims to 2 characters and leaves the button disabled, while "abc"
		// enables it.
		if ((str != null) && (str.trim().length() >= 3)) {
			InputPanel.getSubmitButton(panel).setEnabled(true);
			if (!Config.active)
				return;
		}
		InputPanel.getSubmitButton(panel).setEnabled(false);
	}

	public void keyTyped(KeyEvent e) {
		boolean flag = Config.active;
		try {
			// Enter submits only while the button is enabled, so fewer than 3 trimmed characters
			// never trigger submit from the keyboard.
			if ((InputPanel.getSubmitButton(panel).isEnabled()) && (e.getKeyChar() == '\n')) {
				InputPanel.submit(panel);
				return;
			}
			String str = InputPanel.getInputField(panel).getText();
			if (str != null) {
				if (str.trim().length() >= 50) {
					e.consume();
					if (!flag)
						return;
				}
				if (str.trim().length() < 3) {
					InputPanel.getSubmitButton(panel).setEnabled(false);
					if (!flag)
						return;
				}
				InputPanel.getSubmitButton(panel).setEnabled(true);
			}
		} catch (Exception exc) {
		}
	}

	public void keyPressed(KeyEvent e) {
		boolean flag = Config.active;
		try {
			char c = e.getKeyChar();
			if (c == '\n') {
				return;
			}
			// Action keys, backspace and delete pass through before the length check, so a user at
			// the 50-character cap can still move around and shorten the text.
			if ((e.isActionKey()) || (c == '\b') || (c == '\177')) {
				return;
			}
			String str = InputPanel.getInputField(panel).getText();
			if (str != null) {
				if (str.trim().length() >= 50) {
					e.consume();
					Toolkit.getDefaultToolkit().beep();
					if (!flag)
						return;
				}
				if (str.trim().length() < 3) {
					InputPanel.getSubmitButton(panel).setEnabled(false);
					if (!flag)
						return;
				}
				InputPanel.getSubmitButton(panel).setEnabled(true);
			}
		} catch (Exception exc) {
		}
	}
}
