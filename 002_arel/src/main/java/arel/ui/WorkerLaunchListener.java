/*
 * Starts a new BackgroundThread for each action, handing it this listener so it can reach the
 * frame.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------
final class WorkerLaunchListener implements ActionListener
{
    //------------------------------------------------------
    WorkerLaunchListener(final SeeUMainFrame frame)
    {
        this.frame = frame;
    }

    //------------------------------------------------------
    public void actionPerformed(final ActionEvent e)
    {
        // Nothing limits the thread count, so rapid actions run side by side.
        new BackgroundThread(this).start();
    }

    //------------------------------------------------------
    final SeeUMainFrame frame;
}
