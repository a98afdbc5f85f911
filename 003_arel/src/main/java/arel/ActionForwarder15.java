/*
 * Forwards each action event it receives, unchanged, to DispatchTarget's static dispatch together
 * with the target given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder15 implements ActionListener {

	 final DispatchTarget owner; 
	ActionForwarder15(DispatchTarget t) {
	 owner = t; 
	}

	public void actionPerformed(ActionEvent event) { 
	 DispatchTarget.dispatch(owner, event); 
	}
}
