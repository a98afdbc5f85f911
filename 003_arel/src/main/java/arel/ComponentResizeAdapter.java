/*
 * Tracks size and visibility changes of a FilterWindow. A resize runs the window's static layout
 * routine on the owner, and showing the window runs its onShown handler, so layout is redone each
 * time the size changes.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeAdapter extends ComponentAdapter
{

    final FilterWindow owner;

    ComponentResizeAdapter(FilterWindow window)
    {
        owner = window;
    }

    @Override
    public void componentResized(ComponentEvent evt)
    {
        FilterWindow.layoutWindow(owner);
    }

    @Override
    public void componentShown(ComponentEvent evt)
    {
    	FilterWindow.onShown(owner);
    }
}
