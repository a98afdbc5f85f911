/*
 * Action listener that hands every click to its ToolbarPanel's handleToolbarAction, ignoring the
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarClickListener implements ActionListener {
	
	final ToolbarPanel owner;
	
	ToolbarClickListener(ToolbarPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * handle action
	 */
	public void actionPerformed(ActionEvent ev) {
		
		this.owner.handleToolbarAction();
		
	}
	
}
