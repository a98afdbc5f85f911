/*
 * Shows the hand cursor while the mouse is over a CommandPanel and restores the default on exit,
 * applying both to the component from getHoverTarget.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorHoverListener2 extends MouseAdapter {

final CommandPanel owner;

CursorHoverListener2(CommandPanel owner) {
	this.owner = owner;
}

@Override
public void mouseEntered(MouseEvent e) {
	CommandPanel.getHoverTarget(owner).setCursor(Theme.HAND_CURSOR);
}

@Override
public void mouseExited(MouseEvent e) {
	CommandPanel.getHoverTarget(owner).setCursor(Theme.DEFAULT_CURSOR);
}

}
