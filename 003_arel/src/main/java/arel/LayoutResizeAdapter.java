/*
 * Calls updateUI on the owning ContactPanel each time a resize event arrives, ignoring the event's
 * contents.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LayoutResizeAdapter extends ComponentAdapter {
    final ContactPanel owner;

    LayoutResizeAdapter(ContactPanel panel) {
        this.owner = panel;
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        this.owner.updateUI();
    }
}
