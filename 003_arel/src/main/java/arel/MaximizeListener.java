/*
 * Marks its owner as maximized when the window goes straight from the normal state (Frame.NORMAL,
 * 0) to fully maximized (Frame.MAXIMIZED_BOTH, 6). Other transitions are ignored, and nothing here
 * clears the mark.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class MaximizeListener implements WindowStateListener {
    final BackgroundHost owner;

    MaximizeListener(BackgroundHost host) {
        super();
        owner = host;
    }

    public void windowStateChanged(WindowEvent e) {
        try {
            if (e.getOldState() == 0 && e.getNewState() == 6) {
                BackgroundHost.setMaximized(owner, true);
            }
        } catch (Exception ignored) {
        }
    }
}
