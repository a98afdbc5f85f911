/*
 * Limits the group name length in EditGroupWindow by consuming typed keys and beeping.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditGroupNameKeyAdapter extends KeyAdapter {

	final EditGroupWindow window;

	EditGroupNameKeyAdapter(EditGroupWindow window) {
		this.window = window;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		try {
			String name = window.mGroupNameFiled.getText();
			if (!GroupWindow.controlFlag) {
				if (name == null) {
					return;
				}

				name = window.mGroupNameFiled.getText().trim();
			}

			// The check runs before the typed character is inserted, so with 34 characters already
			// present the 35th is rejected; with GroupWindow.controlFlag clear, leading and
			// trailing spaces are not counted.
			if (name.length() >= 34) {
				e.consume();
				Toolkit.getDefaultToolkit().beep();
			}
		} catch (Exception ex) {
			;
		} 
	}

}
