package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ActionHandler4, ButtonActionListener4, LayoutListener and
 * ResizeHandler2: written from those callers only. Its layout calls lay it out again; its actions repaint it.
 */
class LayoutPanel extends JPanel {

	static void onResized(LayoutPanel panel) {
		panel.revalidate();
	}

	static void onShown(LayoutPanel panel) {
		panel.revalidate();
	}

	static void updateLayout(LayoutPanel panel) {
		panel.revalidate();
	}

	static void performAction(LayoutPanel panel) {
		panel.repaint();
	}

	static void onButtonPressed(LayoutPanel panel) {
		panel.repaint();
	}
}
