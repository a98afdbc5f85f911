/*
 * Sets the message box's value to 1 before calling onCloseClick, so code that reads value after
 * the box closes sees 1.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxOkListener2 implements ActionListener {

	final MessageBox mb;
	MessageBoxOkListener2( MessageBox _m ) {
		super();
		mb = _m;
	}
	
	// **********************************************************************************
	public void actionPerformed( ActionEvent ae ) {
		mb.value=1;
		mb.onCloseClick();
	}
	
}
