/*
 * Delegates each action event to the owning MRFContent's onAction, discarding the event object
 * itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFContentActionListener2 implements ActionListener {
	
	final MRFContent content;

	MRFContentActionListener2(MRFContent content) 
	{
		this.content = content;
	}
	
	public void actionPerformed(ActionEvent event) {
		content.onAction();
	}
	
}
