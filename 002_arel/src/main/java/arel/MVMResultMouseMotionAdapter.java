/*
 * Reports every mouse move to MVMResultPanel.onColumnHeaderMouseEvent with only the pointer
 * location; motion is the only event handled.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MVMResultMouseMotionAdapter extends MouseMotionAdapter {
		final MVMResultPanel panel;

		MVMResultMouseMotionAdapter(MVMResultPanel mvmresultpanel) {
			panel = mvmresultpanel;
		}

		public void mouseMoved(MouseEvent mouseevent) {
			MVMResultPanel.onColumnHeaderMouseEvent(panel, mouseevent.getPoint());
		}
	}
