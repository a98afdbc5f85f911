package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogHostCloseListener implements ActionListener {
	
	final DialogHost owner;
	
	DialogHostCloseListener(DialogHost owner) {
		super();
		this.owner = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		
		DialogHost.close(this.owner);
		
	}
	
}
