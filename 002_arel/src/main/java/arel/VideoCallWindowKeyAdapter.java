/*
 * Handles key presses in the video call window. When the controller's microphone button is enabled
 * and Enter is pressed, it starts a VideoCallControllerThread built from this adapter; every other
 * press is consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VideoCallWindowKeyAdapter extends KeyAdapter {
    final VideoCallWindow$VideoCallController vcController;
    final VideoCallWindow videoCallWindow;

    VideoCallWindowKeyAdapter(VideoCallWindow$VideoCallController videoCallController, VideoCallWindow videoCallWindow) {
        this.vcController = videoCallController;
        this.videoCallWindow = videoCallWindow;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        boolean flag = VideoCallWindow.branchFlag;
        try {
            // When the microphone button is disabled, value stays 0 and can never equal 10, so the
            // press is consumed without reading the key code.
            int value = VideoCallWindow$VideoCallController.getBtnMicrophone(this.vcController).isEnabled() ? 1 : 0;
            if (!flag) {
                if (value != 0) {
                    value = e.getKeyCode();
                }
            }
            // Enter starts the controller thread; any other key is swallowed
            if (value == 10) {
                // Each Enter press creates and starts a new thread, and that event is left
                // unconsumed.
                new VideoCallControllerThread(this).start();
                if (!flag) {
                    return;
                }
            }
            e.consume();
        } catch (Exception exception) {
        }
    }
}
