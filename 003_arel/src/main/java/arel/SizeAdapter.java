/*
 * On each resize, records the target's current width and height as boxed Integers in the
 * ContentModel.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SizeAdapter extends ComponentAdapter
{
    //{{{ Instance variables
    final ContentModel target;
    //}}}

    //{{{ Constructor
    SizeAdapter(ContentModel target)
    {
        this.target = target;
    }
    //}}}

    //{{{ componentResized()
    @Override
    public void componentResized(ComponentEvent evt)
    {
	// Reads the size from the target, not from the event source.
	ContentModel.setLastWidth(target,new Integer(target.getWidth()));
	ContentModel.setLastHeight(target,new Integer(target.getHeight()));
    }
    //}}}
}
