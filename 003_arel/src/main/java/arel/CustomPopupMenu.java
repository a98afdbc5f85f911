package arel;

import java.awt.Image;

import javax.swing.JPopupMenu;

/**
 * The popup menu whose rounded panel (RoundPanel) draws the menu's picture.
 */
class CustomPopupMenu extends JPopupMenu {

	private Image image = null;

	CustomPopupMenu() {
		super();
	}

	static Image getImage(CustomPopupMenu menu) {
		return menu.image;
	}
}
