/*
 * Component listener that passes every resize event, with the event itself, to onComponentResized
 * on the panel it was built with.
 */
package arel.vod;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeListener extends ComponentAdapter {
    PanelResizeListener(VodPanel panel) {
        this.panel = panel;
    }
    public void componentResized(ComponentEvent comp) {
        panel.onComponentResized(comp);
    }

    private final VodPanel panel;
}
