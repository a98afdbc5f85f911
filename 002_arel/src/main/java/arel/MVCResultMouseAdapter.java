/*
 * Routes three mouse events on an MVCResultPanel to its static helpers: clicks to
 * callAgainOnDoubleClick, presses to focusTable and entries to resetTableCursor, each receiving
 * the full event.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVCResultMouseAdapter extends MouseAdapter {
		final MVCResultPanel panel;

		MVCResultMouseAdapter(MVCResultPanel mvcresultpanel) {
			panel = mvcresultpanel;
		}

		public void mouseClicked(MouseEvent mouseevent) {
			MVCResultPanel.callAgainOnDoubleClick(panel, mouseevent);
		}

		public void mousePressed(MouseEvent mouseevent) {
			MVCResultPanel.focusTable(panel, mouseevent);
		}

		public void mouseEntered(MouseEvent mouseevent) {
			MVCResultPanel.resetTableCursor(panel, mouseevent);
		}
	}
