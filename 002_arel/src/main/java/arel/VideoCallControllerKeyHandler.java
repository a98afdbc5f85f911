package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VideoCallControllerKeyHandler
        extends KeyAdapter
{
    final VideoCallFullWindow fullWindow;
    final VideoCallFullWindow$ControllerWindow controller;

    VideoCallControllerKeyHandler(VideoCallFullWindow$ControllerWindow controller,
                                  VideoCallFullWindow fullWindow) {
        this.controller = controller;
        this.fullWindow = fullWindow;
    }

    /**
     * With the flag clear and the end-of-call button enabled, Enter ends the call. Every other press,
     * including Enter while disabled, is consumed so other listeners do not act on it.
     */
    public void keyPressed(KeyEvent e) {
    	boolean c = VideoCallWindow.branchFlag;
        try {
            int k = VideoCallFullWindow$ControllerWindow.accessEndOfCallButton(this.controller).isEnabled() ? 1: 0;

            if (!c && k!=0)
                if (e.getKeyCode() == 10)
                {
                    this.controller.onEndOfCallClicked();
                    return;
                }


            e.consume();
        }
        catch (Exception ignored) {
        }
    }
}
