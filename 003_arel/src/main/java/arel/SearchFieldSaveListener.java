package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFieldSaveListener implements ActionListener {
	
	final SearchField owner;
	
	SearchFieldSaveListener(SearchField owner) {
		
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
