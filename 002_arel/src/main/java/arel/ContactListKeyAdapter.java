/*
 * Sends both key presses and key releases on a JContactViewList to its onKeyEvent, so that method
 * receives both halves of a keystroke.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContactListKeyAdapter extends KeyAdapter {
		final JContactViewList list;

		ContactListKeyAdapter(JContactViewList jcontactviewlist) {
			list = jcontactviewlist;
		}

		public void keyReleased(KeyEvent keyevent) {
			list.onKeyEvent(keyevent);
		}

		public void keyPressed(KeyEvent keyevent) {
			list.onKeyEvent(keyevent);
		}
	}
