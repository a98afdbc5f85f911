/*
 * Action listener that calls RefreshPanel.refresh on the panel given at construction, once per
 * click; the event itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshClickListener implements ActionListener {
	
	final RefreshPanel owner;
	
	RefreshClickListener(RefreshPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * action performed
	 */
	public void actionPerformed(ActionEvent event) {
		
		RefreshPanel.refresh(this.owner);
		
	}
	
}
