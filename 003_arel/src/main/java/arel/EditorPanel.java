package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ClickActionListener2: written from that caller only. Its action
 * repaints it.
 */
class EditorPanel extends JPanel {

	static void handleClick(EditorPanel panel) {
		panel.repaint();
	}
}
