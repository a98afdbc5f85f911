/*
 * Recomputes the given Layout through Layout.updateLayout each time the watched component is
 * resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener9 extends ComponentAdapter {
    final Layout panel;

    ResizeListener9(Layout layout) {
        panel = layout;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        Layout.updateLayout( panel );
    }
}
