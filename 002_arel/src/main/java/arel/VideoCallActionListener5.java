/*
 * Starts a new VideoControllerThread on each action and hands it this listener, so the controller
 * work runs outside the thread that delivered the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallActionListener5 implements ActionListener {

    final VideoCallWindow window;
    final VideoCallWindow$VideoCallController controller;

    VideoCallActionListener5(VideoCallWindow$VideoCallController controller, VideoCallWindow window) {
        this.controller = controller;
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Thread t = new VideoControllerThread(this);
        t.start();
    }
}
