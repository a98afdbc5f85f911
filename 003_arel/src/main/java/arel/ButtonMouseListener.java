/*
 * Mouse handler for a ButtonPanel: a release calls performClick only while the panel's button is
 * enabled, and entering or leaving switches between the theme's hand and default cursors.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseListener extends MouseAdapter {

final ButtonPanel owner;

ButtonMouseListener(ButtonPanel owner) {
	this.owner = owner;
}

@Override
public void mouseReleased(MouseEvent e) {
	if (ButtonPanel.getButton(owner).isEnabled()) {
		owner.performClick();
	}
}

@Override
public void mouseEntered(MouseEvent e) {
	owner.setCursor(Theme.HAND_CURSOR);
}

@Override
public void mouseExited(MouseEvent e) {
	owner.setCursor(Theme.DEFAULT_CURSOR);
}

}
