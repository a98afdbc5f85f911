/*
 * On any action, deselects the current view toggle and switches the view controller to large
 * icons. It then makes the saved toggle current again.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameViewListener implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameViewListener(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		SeeUMainFrame.getViewToggle(frame).setSelected(false);
		SeeUMainFrame.getViewController(frame).setLargeIconState();
		// The saved toggle replaces the current one only after the old toggle has been deselected.
		SeeUMainFrame.setViewToggle(frame, SeeUMainFrame.getSavedViewToggle(frame));
	}
}
