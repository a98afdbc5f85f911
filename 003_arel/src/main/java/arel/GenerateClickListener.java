/*
 * Action listener that passes every click to the static ActionPanel.generate, for the panel given
 * at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GenerateClickListener implements ActionListener {
	
	final ActionPanel owner;
	
	GenerateClickListener(ActionPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent paramActionEvent) {
		
		ActionPanel.generate(this.owner);
		
	}
	
}
