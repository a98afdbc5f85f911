/*
 * On any action event, asks the stored JabberContactsList to change to view state 0 through
 * changeViewState, whatever the event's source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JabberContactsViewListener implements ActionListener {

	final ActionHandler thisHandler;
	final JabberContactsList plusThis;
	JabberContactsViewListener(ActionHandler _ch, JabberContactsList _p ) {
		super();
		thisHandler = _ch;
		plusThis = _p;
	}

	// **********************************************************************************
	public void actionPerformed(ActionEvent e){
		plusThis.changeViewState((byte)0);
	}

}
