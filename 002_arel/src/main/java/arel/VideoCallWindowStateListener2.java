/*
 * Receives state changes of a video call window; the handler only compares the new state with 6
 * and 0 and changes nothing.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class VideoCallWindowStateListener2 implements WindowStateListener
{
    final VideoCallWindow window;
    
    public VideoCallWindowStateListener2(final VideoCallWindow videoCallWindow) {
        this.window = videoCallWindow;
    }
    
    @Override
    public void windowStateChanged(final WindowEvent event) {
        if (event.getNewState() == 6) {}
        if (event.getNewState() != 0) {
            return;
        }
    }
}
