/*
 * Re-runs the button panel's static relayout whenever the watched component is resized, so the
 * layout follows the component's new size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContainerResizeListener extends ComponentAdapter
{
    final ButtonPanel2 owner;
    
    ContainerResizeListener(final ButtonPanel2 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        ButtonPanel2.relayout(this.owner);
    }
}
