package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickListener implements ActionListener {
	
	final SearchField owner;
	
	SaveClickListener(SearchField owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * handle action
	 */
	public void actionPerformed(ActionEvent event) {
		
		this.owner.save();
		
	}
}
