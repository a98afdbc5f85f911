/*
 * Window listener that passes its ImageHost to the static ImageHost.handleWindowOpened when the
 * window first opens.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenHandler extends WindowAdapter
{
    WindowOpenHandler( ImageHost imagehost1 )
    {
      super();
      imagehost = imagehost1;
    }

    @Override
    public void windowOpened(WindowEvent windowevent)
    {
      ImageHost.handleWindowOpened(imagehost);
    }

    final ImageHost imagehost;
}
