/*
 * Calls refreshPanel on the MsgGeneralPanel for every action event it receives; nothing from the
 * event is used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the general panel on action.
 *
 */
class MsgGeneralActionListener2 implements ActionListener {

	final MsgGeneralPanel panel;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	MsgGeneralActionListener2(MsgGeneralPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev) {
		panel.refreshPanel();
	}
}
