/*
 * Runs the main frame's threaded work by starting a FrameHolderThread for each action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//------------------------------------------------------------------------
final class MainFrameThreadListener implements ActionListener
{
    //------------------------------------------------------
    MainFrameThreadListener(final SeeUMainFrame frame) {this.frame = frame;}

    //------------------------------------------------------
    public void actionPerformed(final ActionEvent e)
    {
        // Each action starts a new thread that receives this listener, so the work runs off the
        // event thread and repeated actions can overlap.
        new FrameHolderThread(this).start();
    }

    //------------------------------------------------------
    final SeeUMainFrame frame;
}
