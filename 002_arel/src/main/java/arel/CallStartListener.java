/*
 * On each action event, starts a new VideoCallControllerThread3 that is given this listener, so
 * the call work runs off the event thread.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CallStartListener implements ActionListener {
    /**
     * Kept together with window so the started thread can reach both through this listener.
     */
    final VideoCallWindow$VideoCallController controller;
    final VideoCallWindow window;

    CallStartListener(VideoCallWindow$VideoCallController ctrl, VideoCallWindow wnd) {
        controller = ctrl;
        window = wnd;
    }

    public void actionPerformed(ActionEvent event) {
        new VideoCallControllerThread3(this).start();
    }
}
