/*
 * Action listener that sends every action event to the main frame's phone book click handler.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookClickListener extends Object implements ActionListener {
	
	final SeeUMainFrame frame;
	
	PhoneBookClickListener(SeeUMainFrame frame) { this.frame = frame; }
	
	public void actionPerformed(ActionEvent e) { frame.onPhoneBookClicked(); }
}
