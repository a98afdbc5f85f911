/*
 * Forwards every action event from the component it is registered on to ControlPanel.handleAction
 * for the owning control panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlPanelActionListener implements ActionListener {

	final ControlPanel owner;
	
	ControlPanelActionListener(ControlPanel c) {
		owner=c; 
	}
	
	public void actionPerformed(ActionEvent e) {
		
		ControlPanel.handleAction (owner);	
	}
}
