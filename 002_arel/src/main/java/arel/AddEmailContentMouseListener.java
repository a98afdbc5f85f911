/*
 * Forwards mouse presses, with the press point, and mouse exits on a component to the static
 * handlers of the AddEmailContent it was built with.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AddEmailContentMouseListener extends MouseAdapter {

	final AddEmailContent content;

	AddEmailContentMouseListener(AddEmailContent content) {
		this.content = content;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		AddEmailContent.handlePress(this.content, event.getPoint());
	}

	@Override
	public void mouseExited(MouseEvent event) {
		AddEmailContent.handleExit(this.content);
	}
}
