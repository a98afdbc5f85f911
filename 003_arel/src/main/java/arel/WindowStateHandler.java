/*
 * Forwards each window state change, such as maximizing or iconifying, with its event to
 * Config2.handleWindowState for the stored window.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class WindowStateHandler implements WindowStateListener
{
    final Config2 window;

    WindowStateHandler(Config2 window)
    {
        this.window = window;
    }

    public void windowStateChanged(WindowEvent e)
    {
        Config2.handleWindowState(this.window, e);
    }
}
