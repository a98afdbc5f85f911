/*
 * Action listener that asks the main frame to dial home on every action.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialHomeListener extends Object implements ActionListener {
	
	final SeeUMainFrame frame;

	DialHomeListener(SeeUMainFrame frame) { this.frame = frame; }
	
	public void actionPerformed(ActionEvent e) { frame.dialToHome(); }
}
