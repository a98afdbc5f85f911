/*
 * Adapts an ActionHandler to ActionListener: every action event calls handleAction with no
 * arguments, so the event's source and command are dropped.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionListener implements ActionListener {

	final ActionHandler actHandler;
	ControlActionListener( ActionHandler _ah ) {
		super();
		actHandler = _ah;
	}
	
	// **********************************************************************************
	public void actionPerformed(ActionEvent ae) {
		actHandler.handleAction();
	}
	
}
