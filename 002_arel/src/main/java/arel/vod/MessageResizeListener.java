/*
 * Component listener that passes each resize of the watched component to VodMessage.handleResize
 * for the message it was built with.
 */
package arel.vod;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MessageResizeListener extends ComponentAdapter {
    MessageResizeListener(VodMessage message) {
        this.message = message;
    }

    public void componentResized(ComponentEvent comp) {
        VodMessage.handleResize(message);
    }

    private final VodMessage message;
}
