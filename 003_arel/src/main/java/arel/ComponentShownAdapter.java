/*
 * Calls ListPanel.handleShown on the owner each time the watched component is shown; all other
 * component events keep the empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentShownAdapter extends ComponentAdapter {
	
	// reference to containing object
    final ListPanel owner;

    ComponentShownAdapter(ListPanel owner) {
       this.owner = owner;
    }

    public void componentShown(ComponentEvent event) {
       ListPanel.handleShown(this.owner);
    }
 }
