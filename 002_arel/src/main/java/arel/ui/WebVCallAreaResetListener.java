/*
 * Every action resets the call area through WebVCallArea.reset; the event is never inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebVCallAreaResetListener implements ActionListener {
	final WebVCallArea area;

	WebVCallAreaResetListener(WebVCallArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent event) {
		WebVCallArea.reset(area);
	}
}
