package arel.vod;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The video message window's events: shown again, its controls are brought up to date; closed, it ends. */
class MessageWindowListener extends WindowAdapter {
    final VodMessage message;

    MessageWindowListener(VodMessage message) {
        this.message = message;
    }

    @Override
    public void windowActivated(WindowEvent e) {
        new MessageUpdateThread(this, "video message update").start();
    }

    @Override
    public void windowClosing(WindowEvent e) {
        message.onCloseClick();
    }
}
