/*
 * Action listener that calls AppConfig.inspect on its AppConfig owner for each click, ignoring the
 * event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InspectClickListener implements ActionListener {
	
	final AppConfig owner;
	
	InspectClickListener(AppConfig owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent paramActionEvent) {
		
		AppConfig.inspect(this.owner);
		
	}
	
}
