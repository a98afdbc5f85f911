/*
 * Forwards each action event to CheckBoxHolder.handleAction for the owning holder object.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListControllerActionListener implements ActionListener  {
	
	final CheckBoxHolder owner;
	
	ListControllerActionListener(CheckBoxHolder o) {
		owner=o;
	}
	
	public void actionPerformed (ActionEvent e)  {	
		CheckBoxHolder.handleAction (owner);
	}	

}
