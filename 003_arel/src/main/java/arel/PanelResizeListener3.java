/*
 * Calls the image holder's static refresh on every resize of the watched component, so the refresh
 * follows the component's current size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeListener3 extends ComponentAdapter
{
    final ImageHolder3 owner;
    
    PanelResizeListener3(final ImageHolder3 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        ImageHolder3.refresh(this.owner);
    }
}
