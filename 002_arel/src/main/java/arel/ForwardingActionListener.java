package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {
	
	final ContactOwner target;
	
	ForwardingActionListener(ContactOwner target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		ContactOwner.runKeepalive(this.target);
	}
	
}
