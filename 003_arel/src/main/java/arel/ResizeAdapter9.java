/*
 * Calls the static DocumentHandler.handleResize for its panel on every resize; moves, shows and
 * hides keep ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter9 extends ComponentAdapter {


	final DocumentHandler panel;


	ResizeAdapter9(final DocumentHandler panel) {
		super();
		this.panel = panel;
	}


	public void componentResized(final ComponentEvent e) {
		DocumentHandler.handleResize(panel);
	}


}
