package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Click, press and enter each go to their own panel hook with the whole event, not just the point.
 */
class MVCResultMouseAdapter extends MouseAdapter {
		final MVCResultPanel panel;

		MVCResultMouseAdapter(MVCResultPanel mvcresultpanel) {
			panel = mvcresultpanel;
		}

		public void mouseClicked(MouseEvent mouseevent) {
			MVCResultPanel._access$100(panel, mouseevent);
		}

		public void mousePressed(MouseEvent mouseevent) {
			MVCResultPanel._access$200(panel, mouseevent);
		}

		public void mouseEntered(MouseEvent mouseevent) {
			MVCResultPanel._access$300(panel, mouseevent);
		}
	}
