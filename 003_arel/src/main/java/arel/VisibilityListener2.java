/*
 * Component listener that reacts only to the component being shown, delegating to the static
 * VisibilityHandler.onShown for its owner.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VisibilityListener2 extends ComponentAdapter {
    final VisibilityHandler owner;

    VisibilityListener2(VisibilityHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        VisibilityHandler.onShown(this.owner);
    }
}
