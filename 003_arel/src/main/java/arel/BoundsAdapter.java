/*
 * Calls the owning TitledPanel's layoutComponents each time a resize event arrives; nothing from
 * the event itself is used.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BoundsAdapter extends ComponentAdapter {
    final TitledPanel owner;

    BoundsAdapter(TitledPanel panel) {
        this.owner = panel;
    }

    @Override // java.awt.event.ComponentAdapter, java.awt.event.ComponentListener
    public void componentResized(ComponentEvent evt) {
        this.owner.layoutComponents();
    }
}
