/*
 * Forwards each click to ActionPanel3.reload for its owner panel, without looking at the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadClickListener implements ActionListener {
	
	final ActionPanel3 owner;
	
	ReloadClickListener(ActionPanel3 owner) {
		
		super();
		
		this.owner = owner;
	}
	
	// Action handler
	public void actionPerformed(ActionEvent event) {
		
		ActionPanel3.reload(this.owner);
		
	}
	
}
