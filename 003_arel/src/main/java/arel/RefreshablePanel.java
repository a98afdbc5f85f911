package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that ResizeRefreshListener refreshes on every resize: written from that caller
 * only.
 */
class RefreshablePanel extends JPanel {

	void refresh() {
		revalidate();
		repaint();
	}
}
