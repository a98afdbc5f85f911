/*
 * On mouse release, stores result code 4 in the message box and then runs its close handler.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessageBoxMouseHandler extends MouseAdapter {

	final MessageBox box;

	MessageBoxMouseHandler(MessageBox arg) {
		this.box = arg;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		this.box.value = 4;
		this.box.onCloseClick();
	}
}
