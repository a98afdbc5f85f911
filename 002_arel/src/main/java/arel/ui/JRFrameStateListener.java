/*
 * On each window state change, runs the global ActionHandler.handleWindowStateChange and then
 * passes the event to the frame's onStateChanged.
 */
package arel.ui;

import arel.ActionHandler;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

//--------------------------------------------------------------------------------
final class JRFrameStateListener implements WindowStateListener
{
    //--------------------------------------------------------------------------------
    JRFrameStateListener(final JRFrame jrFrame)
    {
        this.jrFrame = jrFrame;
    }

    //--------------------------------------------------------------------------------
    public void windowStateChanged(final WindowEvent e)
    {
        // Exceptions are discarded, so if the global handler throws, the frame never receives the
        // event.
        try
        {
            // The global handler runs before the frame's own reaction.
            ActionHandler.handleWindowStateChange();
            jrFrame.onStateChanged(e);
        }
        catch (final Exception ex) {}
    }

    //--------------------------------------------------------------------------------
    private final JRFrame jrFrame;
}
