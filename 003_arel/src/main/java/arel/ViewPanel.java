package arel;

import javax.swing.JPanel;

/**
 * Written for ShownListener3 (R4): the panel that listener hears being shown; no class of this
 * name is in any part. Shown, it is laid out and painted again.
 */
class ViewPanel extends JPanel {

	ViewPanel() {
		addComponentListener(new ShownListener3(this));
	}

	static void onShown(ViewPanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}
