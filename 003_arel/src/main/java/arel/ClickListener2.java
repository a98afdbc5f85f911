/*
 * Restores the owning title bar's window each time the action source it listens to fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener2 implements ActionListener {

	final WindowTitleBar owner;
	
	ClickListener2(WindowTitleBar arg) {
		owner = arg;
	}
	
	public void actionPerformed(ActionEvent arg) {
		owner.restoreWindow();
	}

}
