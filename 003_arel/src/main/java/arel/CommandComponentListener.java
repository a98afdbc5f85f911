package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandComponentListener implements ActionListener {
	
	final CommandComponent owner;
	
	CommandComponentListener(CommandComponent c) {
		owner=c;
	}
	
	/**
	 * Every action sends the same command code, 151, to the owner, whatever the event.
	 */
	public void actionPerformed(ActionEvent e) {	
		CommandComponent.dispatchCommand(owner, 151);
	}
	
}
