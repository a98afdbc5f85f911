/*
 * Forwards component events to a TableModelOwner: a resize calls its static updateLayout and
 * showing the component calls onShown; other events do nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class WindowEventAdapter extends ComponentAdapter {
    final TableModelOwner owner;

    WindowEventAdapter(TableModelOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        TableModelOwner.updateLayout(this.owner);
    }

    @Override
    public void componentShown(ComponentEvent event) {
        this.owner.onShown();
    }
}
