/*
 * Hides a VideoCallWindow when its new window state equals Frame.ICONIFIED exactly; a combined
 * state such as iconified and maximized does not match.
 */
package arel;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class HideOnWindowStateListener implements WindowStateListener {

    HideOnWindowStateListener(VideoCallWindow window) {
        this.window = window;
    }
    
    public void windowStateChanged(WindowEvent e) {
        if(e.getNewState() == Frame.ICONIFIED){
            window.setVisible(false);
        }
    }
    final VideoCallWindow window;    
}
