/*
 * Caps the group name typed in a RenameGroupWindow: once the trimmed text reaches 34 chars, each
 * further typed key is consumed and a beep sounds.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RenameGroupWindowKeyListener extends KeyAdapter {
	final RenameGroupWindow window;

	RenameGroupWindowKeyListener(RenameGroupWindow window) {
		this.window = window;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			String str = window.mGroupNameFiled.getText();
			if (!GroupWindow.guardFlag) {
				if (str == null)
					return;
				str = window.mGroupNameFiled.getText().trim();
			}
			// The check runs before the typed char is inserted, so 33 chars still accept one more,
			// giving 34; leading and trailing spaces are not counted.
			if (((str.length()) >= 34)) {
				event.consume();
				Toolkit.getDefaultToolkit().beep();
			}
		} catch (Exception e) {
		}
	}
}
