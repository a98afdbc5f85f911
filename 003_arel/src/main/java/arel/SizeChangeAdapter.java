/*
 * Calls DialogPanel2.onResize for its owner whenever the watched component is resized; other
 * component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SizeChangeAdapter extends ComponentAdapter
{
    final DialogPanel2 owner;

    SizeChangeAdapter(DialogPanel2 owner)
    {
    	this.owner = owner;
    }

    public void componentResized(ComponentEvent event)
    {
        DialogPanel2.onResize(owner);
    }
}
