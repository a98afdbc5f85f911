/*
 * Relays resize and show events of the watched component to the owner's onResized and onShown; the
 * event objects are not passed on.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter2 extends ComponentAdapter {
	
	// reference to containing object
    final ClickController2 owner;

    ResizeAdapter2(ClickController2 owner) {
       this.owner = owner;
    }

    public void componentResized(ComponentEvent event) {
       this.owner.onResized();
    }

    public void componentShown(ComponentEvent event) {
       this.owner.onShown();
    }
 }
