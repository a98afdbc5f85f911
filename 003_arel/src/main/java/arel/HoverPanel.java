package arel;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The panel whose mouse listener (HoverMouseListener) calls back into it: it keeps whether the mouse is over it.
 */
class HoverPanel extends JPanel {

	private boolean hover = false;

	HoverPanel() {
		super();
	}

	static void onEnter(HoverPanel owner, MouseEvent event) {
		owner.hover = true;
		owner.repaint();
	}

	static void onExit(HoverPanel owner) {
		owner.hover = false;
		owner.repaint();
	}
}
