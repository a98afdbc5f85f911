/*
 * Relays layout requests to a FavoritesBar whenever its component is resized or moved.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The favorites bar moved / resized listener.
 *
 */
class FavoritesBarListener extends ComponentAdapter {	

	final FavoritesBar bar;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	FavoritesBarListener(FavoritesBar bar) {
		super(); this.bar = bar;
	}
	
	public void componentResized(ComponentEvent arg0) {		
		bar.relayout();
	}
	
	public void componentMoved(ComponentEvent arg0) {
		
		// A move reported while the bar says it is resizing is ignored; resize events still call
		// relayout unconditionally.
		if (this.bar.isResizing()) return;
		this.bar.relayout();
	}
}
