/*
 * Component listener for one host: resize events go to ActionHost2.onResized and show events go to
 * ActionHost2.onShown. Move and hide events keep ComponentAdapter's empty handlers.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShowResizeListener extends ComponentAdapter {
	
	final ActionHost2 owner; // host
	
	ShowResizeListener(ActionHost2 owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * componentResized
	 */
	@Override
	public void componentResized(ComponentEvent event) {
		
		ActionHost2.onResized(this.owner);
		
	}
	
	/**
	 * componentShown
	 */
	@Override
	public void componentShown(ComponentEvent event) {
		
		ActionHost2.onShown(this.owner);
		
	}
	
}
