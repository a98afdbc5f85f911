package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel whose choice ItemChangeListener watches: written from that caller only. A
 * change of the choice repaints it; nothing in the program creates it.
 */
class ChoicePanel extends JPanel {

	ChoicePanel() {
		super();
	}

	// ItemChangeListener
	static void handleItemChange(ChoicePanel panel) {
		panel.repaint();
	}
}
