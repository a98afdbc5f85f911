package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards every resize of the call area to WebVCallArea.layoutArea.
 */
class CallAreaResizeListener extends ComponentAdapter {
    final WebVCallArea callArea;

    CallAreaResizeListener(WebVCallArea callArea) {
        this.callArea = callArea;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        WebVCallArea.layoutArea(this.callArea);
    }
}
