package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing owner of VisibilityListener2, written from that caller only: a panel that repaints
 * itself when it is shown. Nothing in the program creates it.
 */
public class VisibilityHandler extends JPanel {

	public VisibilityHandler() {
		addComponentListener(new VisibilityListener2(this));
	}

	static void onShown(VisibilityHandler handler) {
		handler.revalidate();
		handler.repaint();
	}
}
