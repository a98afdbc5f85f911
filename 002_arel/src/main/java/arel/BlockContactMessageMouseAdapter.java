/*
 * Switches the cursor of a BlockContactMessageBox as the pointer crosses it: Theme.HOVER_CURSOR
 * while inside, and Theme.DEFAULT_CURSOR once it leaves.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

class BlockContactMessageMouseAdapter extends MouseAdapter {
		final BlockContactMessageBox box;

		BlockContactMessageMouseAdapter(BlockContactMessageBox blockcontactmessagebox) {
			box = blockcontactmessagebox;
		}

		public void mouseEntered(MouseEvent mouseevent) {
			box.setCursor(Theme.HOVER_CURSOR);
		}

		public void mouseExited(MouseEvent mouseevent) {
			box.setCursor(Theme.DEFAULT_CURSOR);
		}
	}
