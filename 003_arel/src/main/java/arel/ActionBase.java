package arel;

import java.awt.event.MouseAdapter;

/**
 * Stands in for the missing mouse-listener base ClickableCursorListener extends: written from that caller
 * only. It keeps the time of the last click a subclass records.
 */
class ActionBase extends MouseAdapter {

	private long lastClickTime = 0L;

	protected void recordClick() {
		lastClickTime = System.currentTimeMillis();
	}
}
