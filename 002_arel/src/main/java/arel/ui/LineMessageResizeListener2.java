/*
 * Component listener that has the LineMessage recompute its string position on every resize, so
 * the text placement follows the new size.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LineMessageResizeListener2 extends ComponentAdapter {

    final LineMessage message;

    LineMessageResizeListener2(LineMessage linemessage) {
        message = linemessage;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        message.defineStringPosition();
    }
}
