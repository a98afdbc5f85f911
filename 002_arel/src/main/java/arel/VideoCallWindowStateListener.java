/*
 * Watches a video call window's state and hides the window when it is iconified.
 */
package arel;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class VideoCallWindowStateListener implements WindowStateListener {
    final VideoCallWindow videoWindow;

    VideoCallWindowStateListener(VideoCallWindow videoWindow) {
        this.videoWindow = videoWindow;
    }

    // Hides the window when it is iconified
    public void windowStateChanged(WindowEvent event) {
        // getNewState is a bit mask, so a combined state such as iconified and maximized does not
        // equal ICONIFIED and is left alone.
        if (event.getNewState() != Frame.ICONIFIED) return;
        this.videoWindow.setVisible(false);
    }
}
