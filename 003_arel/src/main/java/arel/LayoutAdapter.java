/*
 * Recomputes the target's layout every time the component it listens on is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LayoutAdapter extends ComponentAdapter
{
    //{{{ Instance variables
    final DispatchTarget target;
    //}}}

    //{{{ Constructor
    LayoutAdapter(DispatchTarget target)
    {
        this.target = target;
    }
    //}}}

    //{{{ componentResized()
    @Override
    public void componentResized(ComponentEvent evt)
    {
        target.updateLayout();
    }
    //}}}
}
