/*
 * Forwards every action event from the component it is registered on to the AddContact instance's
 * onAction, without reading the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for the add contact action.
 *
 */
class AddContactActionListener2 implements ActionListener {
	
	final AddContact contact;

	/**
	 * 
	 * Constructor.
	 * 
	 */
	AddContactActionListener2(AddContact contact) {
		super(); this.contact = contact;
	}
	
	public void actionPerformed(ActionEvent ev) {
		contact.onAction();
	}
}
