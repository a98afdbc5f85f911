/*
 * Switches the link detector's editable state with the Ctrl key: pressing Ctrl turns editing off,
 * releasing it turns editing on again, and with Chat.controlFlag at 0 any other key pressed while
 * not editable restores editing.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorPaneCtrlKeyAdapter extends KeyAdapter {

	final EditorPaneLinkDetector detector;

	EditorPaneCtrlKeyAdapter(EditorPaneLinkDetector detector) {
		this.detector = detector;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int i = Chat.controlFlag;

		int key = e.getKeyCode();

		if (i == 0) {
			if (key == KeyEvent.VK_CONTROL) {
				if (i != 0) {
					;
				} else if (!detector.isEditable()) {
					return;
				}

				detector.setEditable(false);
				if (i == 0) {
					return;
				}
			}

			if (i != 0) {
				detector.setEditable(true);
				return;
			}

			boolean editable = detector.isEditable();
			key = editable == true ? 1 : 0;
		}

		// With Chat.controlFlag nonzero, key still holds the raw key code here, so editing is
		// restored only for a code of 0.
		if (key != 0) {
			return;
		}

		detector.setEditable(true);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
			detector.setEditable(true);
		}
	}

}
