package arel;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The image menu whose mouse listener (HoverHandler2) hands its enter and exit on to it: the menu's button shows
 * its rollover while the mouse is over the menu.
 */
class ImageMenu extends JPanel {

	private final JButton button = new JButton();

	ImageMenu() {
		super();
		button.setRolloverEnabled(true);
		add(button);
	}

	static void forwardRolloverOn(ImageMenu menu, MouseEvent event) {
		menu.button.getModel().setRollover(true);
	}

	static void forwardRolloverOff(ImageMenu menu, MouseEvent event) {
		menu.button.getModel().setRollover(false);
	}
}
