package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing owner of ResizedAdapter, written from that caller only: a panel that lays itself out
 * again when it is resized. Nothing in the program creates it.
 */
public class ResizablePanel extends JPanel {

	public ResizablePanel() {
		addComponentListener(new ResizedAdapter(this));
	}

	static void relayout(ResizablePanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}
