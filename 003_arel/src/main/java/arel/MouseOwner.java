package arel;

import javax.swing.JPanel;

/**
 * The panel whose click listener (ClickHandler) calls back into it.
 */
class MouseOwner extends JPanel {

	MouseOwner() {
		super();
	}

	static void handleClick(MouseOwner owner) {
		owner.repaint();
	}
}
