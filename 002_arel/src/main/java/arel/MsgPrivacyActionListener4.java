/*
 * On any action event, sets the panel's privacy flag to true; this listener never clears it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgPrivacyActionListener4 implements ActionListener {
	
	final MsgPrivacyPanel panel;

	MsgPrivacyActionListener4(MsgPrivacyPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		panel.setPrivacyFlag(true);
	}
	
}
