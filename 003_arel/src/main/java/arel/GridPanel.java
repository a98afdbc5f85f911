package arel;

import javax.swing.JPanel;

/**
 * Written for GridResizeListener (R4): the panel whose resizes that listener hears; no class of
 * this name is in any part. A resize lays its children out again.
 */
class GridPanel extends JPanel {

	GridPanel() {
		addComponentListener(new GridResizeListener(this));
	}

	static void relayout(GridPanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}
