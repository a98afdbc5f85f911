/*
 * Action listener that, on every action event, starts a new VideoResolutionThread built with this
 * listener, so that work runs off the event thread.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallStartListener implements ActionListener {
    final VideoCallWindow videoCallWindow;

    VideoCallStartListener(VideoCallWindow videoCallWindow) {
        this.videoCallWindow = videoCallWindow;
    }

    public void actionPerformed(ActionEvent e) {
        VideoResolutionThread videoResolutionThread = new VideoResolutionThread(this);
        videoResolutionThread.start();
    }
}
