/*
 * Forwards each resize of the watched component to the toolbar panel's static relayout, passing
 * the event itself as well as the owner.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter6 extends ComponentAdapter
{
    final ToolbarPanel owner;
    final ButtonPanel4 panel;
    
    ResizeAdapter6(final ToolbarPanel owner, final ButtonPanel4 panel) {
        super();
        this.owner = owner;
        this.panel = panel;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        ToolbarPanel.relayout(this.owner, componentEvent);
    }
}
