/*
 * Passes each resize event unchanged to the PlayerInformationPanel's onComponentResized; moved,
 * shown and hidden events keep the empty adapter defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The resize listener.
 *
 */
class PlayerInfoResizeListener extends ComponentAdapter {

	final PlayerInformationPanel panel;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	PlayerInfoResizeListener(PlayerInformationPanel panel) {
		super();
		this.panel = panel;
	}

	public void componentResized(ComponentEvent ev) {
		this.panel.onComponentResized(ev);
	}
}
