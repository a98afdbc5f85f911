/*
 * Blocks further typing in an EMailSubject's text field by consuming the key event once the
 * trimmed text is longer than 100 characters.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubjectLengthFilter extends KeyAdapter {
	
	final EMailSubject subject;

	SubjectLengthFilter(EMailSubject paramcp) {
		subject = paramcp;
	}

	public void keyTyped(KeyEvent paramKeyEvent) {
		boolean bool = AddEmailWindow.stateFlag != 0;
		try {
			String str = EMailSubject.getTxtText(this.subject).getText();
			if (!bool) {
				if (str == null)
					return;
				str = str.trim();
			}
			// keyTyped sees the text before the new character is added, so a field at 100
			// characters still accepts one more, reaching 101, and only the key after that is
			// consumed.
			if (str.length() > 100) {
				paramKeyEvent.consume();
			}
		} catch (Exception exception) {
			return;
		}
	}
}
