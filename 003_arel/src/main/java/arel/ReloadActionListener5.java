/*
 * Calls reload on its ButtonController for each action event, without looking at the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener5 implements ActionListener {
	final ButtonController controller;
	ReloadActionListener5(ButtonController controller) {
		this.controller=controller;
	}
	@Override
	public void actionPerformed(ActionEvent arg0) {
		controller.reload();
	}
}
