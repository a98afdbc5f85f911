/*
 * Switches the main frame to thumbnail view when its control fires, moving the frame's current
 * view toggle to the thumbnail toggle.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThumbnailViewListener implements ActionListener {

    final SeeUMainFrame frame;

    ThumbnailViewListener(SeeUMainFrame frame0) {
        this.frame = frame0;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Clears the previously active toggle before the current one is replaced.
        SeeUMainFrame.getViewToggle(frame).setSelected(false);

        SeeUMainFrame.getViewController(frame).setSmallIconState();

        // Later switches clear this toggle first.
        SeeUMainFrame.setViewToggle(frame, SeeUMainFrame.getThumbnailViewToggle(frame));
    }
}
