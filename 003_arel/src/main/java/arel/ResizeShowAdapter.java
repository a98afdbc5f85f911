/*
 * Relays resize and show events of the watched component to the static handleResized and
 * handleShown calls on the owning ClickablePanel, and drops the events.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeShowAdapter extends ComponentAdapter {
	
	// reference to containing object
    final ClickablePanel owner;

    ResizeShowAdapter(ClickablePanel owner) {
       this.owner = owner;
    }

    public void componentResized(ComponentEvent event) {
       ClickablePanel.handleResized(this.owner);
    }

    public void componentShown(ComponentEvent event) {
       ClickablePanel.handleShown(this.owner);
    }
 }
