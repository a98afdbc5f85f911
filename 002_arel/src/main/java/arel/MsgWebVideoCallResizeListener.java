package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Calls the web video call panel's resize each time the watched component changes size, so its
 * layout follows the new bounds.
 */
class MsgWebVideoCallResizeListener extends ComponentAdapter
{
    final MsgWebVideoCallPanel panel;
    
    MsgWebVideoCallResizeListener(final MsgWebVideoCallPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        this.panel.resize();
    }
}
