package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that RefreshClickListener hangs on: written from that caller only. Its refresh
 * lays it out and repaints it; nothing in the program creates it.
 */
class RefreshPanel extends JPanel {

	RefreshPanel() {
		super();
	}

	static void refresh(RefreshPanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}
