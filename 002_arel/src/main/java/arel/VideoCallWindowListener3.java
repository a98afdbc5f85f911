/*
 * When the window it was built for is restored from minimized, calls that window's
 * updateAllWindowView; other window events keep WindowAdapter's empty handlers.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class VideoCallWindowListener3 extends WindowAdapter
{
    final VideoCallWindow window;

    VideoCallWindowListener3(VideoCallWindow window)
    {
        super();

        this.window = window;
    }

    @Override
    public void windowDeiconified(WindowEvent e)
    {
        window.updateAllWindowView();
    }
}
