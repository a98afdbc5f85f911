/*
 * Each time the frame's window is activated, repaints the browser panel's pair object; any
 * exception, including a missing browser panel, is swallowed.
 */
package arel.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SeeUMainFrameActivationAdapter extends WindowAdapter {
	final SeeUMainFrame frame;

	SeeUMainFrameActivationAdapter(SeeUMainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void windowActivated(WindowEvent event) {
		try {
			SeeUMainFrame.getBrowserPanel(frame).repaintBrowserPairObject();
			return;
		} catch (Exception exception) {
			return;
		}
	}
}
