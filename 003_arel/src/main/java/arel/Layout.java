package arel;

import javax.swing.JPanel;

/**
 * Written for ResizeListener9 (R4): the panel whose resizes that listener hears; no class of
 * this name is in any part. A resize lays its children out again.
 */
class Layout extends JPanel {

	Layout() {
		addComponentListener(new ResizeListener9(this));
	}

	static void updateLayout(Layout panel) {
		panel.revalidate();
		panel.repaint();
	}
}
