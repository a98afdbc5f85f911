/*
 * Runs ResizablePanel.relayout on the owner each time the watched component is resized; other
 * component events keep the empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizedAdapter extends ComponentAdapter {
	
	// reference to containing object
    final ResizablePanel owner;

    ResizedAdapter(ResizablePanel owner) {
       this.owner = owner;
    }

    public void componentResized(ComponentEvent event) {
       ResizablePanel.relayout(this.owner);
    }
 }
