package arel;

import javax.swing.JPanel;

/**
 * The panel whose action listener (ClickHandler4) calls back into it.
 */
class ClockPanel extends JPanel {

	ClockPanel() {
		super();
	}

	static void handleAction(ClockPanel panel) {
		panel.repaint();
	}
}
