package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebVCallAreaActionListener implements ActionListener {
	final WebVCallArea area;

	WebVCallAreaActionListener(WebVCallArea area) {
		this.area = area;
	}

	/**
	 * Every action calls WebVCallArea.performAction for the area; the event itself is never passed
	 * on.
	 */
	public void actionPerformed(ActionEvent event) {
		WebVCallArea.performAction(area);
	}
}
