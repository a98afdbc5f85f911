/*
 * Each click passes the option value 1, as a short, to the owning OptionPanel's applyOption.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortClickListener implements ActionListener {
	
	final OptionPanel owner;
	
	ShortClickListener(OptionPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	// Action trigger
	public void actionPerformed(ActionEvent event) {
		
		this.owner.applyOption((short) 1); // apply option 1
		
	}
	
}
