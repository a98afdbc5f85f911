package arel;

import javax.swing.JPanel;

/**
 * The header whose mouse listener (HoverListener) calls back into it: it keeps whether the mouse is over it.
 */
class HeaderOwner extends JPanel {

	private boolean hover = false;

	HeaderOwner() {
		super();
	}

	static void onEnter(HeaderOwner owner) {
		owner.hover = true;
		owner.repaint();
	}

	static void onExit(HeaderOwner owner) {
		owner.hover = false;
		owner.repaint();
	}
}
