/*
 * Window adapter holding a BackgroundHost whose windowActivated handler does nothing; other events
 * use WindowAdapter's empty defaults.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowActivatedAdapter extends WindowAdapter
{
    final BackgroundHost owner;

    WindowActivatedAdapter(BackgroundHost host)
    {
        owner = host;
    }

    public void windowActivated(WindowEvent event)
    {
    }
}
