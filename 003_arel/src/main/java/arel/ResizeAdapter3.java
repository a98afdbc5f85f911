/*
 * Calls Frame.handleResize for the owning frame each time a resize event arrives, without passing
 * the event on.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter3 extends ComponentAdapter {
    final Frame owner;

    ResizeAdapter3(Frame frame) {
        this.owner = frame;
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        Frame.handleResize(this.owner);
    }
}
