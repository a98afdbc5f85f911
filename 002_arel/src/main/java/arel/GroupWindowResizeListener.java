/*
 * Sends each resize event of the group window back to the window's own resize handler.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GroupWindowResizeListener extends ComponentAdapter
{
    final GroupWindow window;

    GroupWindowResizeListener(GroupWindow groupwindow)
    {
        super();
        window = groupwindow;
    }

    @Override
    public void componentResized(ComponentEvent componentevent)
    {
        window.onComponentEvent_Resize(componentevent);
    }
 }
