/*
 * Tracks the pointer for an AddEmailContent: each mouse move hands the event's point to
 * AddEmailContent.setRollover for the stored content.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class AddEmailContentMouseMotionAdapter extends MouseMotionAdapter {
		final AddEmailContent content;

		AddEmailContentMouseMotionAdapter(AddEmailContent addemailcontent) {
			content = addemailcontent;
		}

		public void mouseMoved(MouseEvent mouseevent) {
			AddEmailContent.setRollover(content, mouseevent.getPoint());
		}
	}
