/*
 * Action listener that, on any action event, calls the status area's close-message handler,
 * passing the status area it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusAreaClickListener implements ActionListener {
    final VideoCallWindow videoCallWindow;
    final VideoCallWindow$StatusArea statusArea;

    StatusAreaClickListener(VideoCallWindow$StatusArea statusArea, VideoCallWindow videoCallWindow) {
        this.statusArea = statusArea;
        this.videoCallWindow = videoCallWindow;
    }

    public void actionPerformed(ActionEvent e) {
        VideoCallWindow$StatusArea.handleCloseMessageClicked(statusArea);
    }
}
