/*
 * Calls MVMContent.onResized for its content on every resize; the other component events keep
 * ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContentResizeListener2 extends ComponentAdapter {

    final MVMContent content;

    ContentResizeListener2(MVMContent content) {
        super();
        this.content = content;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        MVMContent.onResized(content);
    }
}
