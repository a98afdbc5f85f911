package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel whose timer task RefreshTask3 refreshes: written from that caller only. It
 * tracks one target and repaints when refreshed with it.
 */
class StatusTracker extends JPanel {

	private Object refreshTarget = null;

	static StatusTracker getTracker(StatusTracker owner) {
		return owner;
	}

	static Object getRefreshTarget(StatusTracker owner) {
		return owner.refreshTarget;
	}

	void refresh(Object target) {
		refreshTarget = target;
		repaint();
	}
}
