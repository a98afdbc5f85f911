/*
 * Forwards every action event, ignoring its details, to the static Selector.handleAction for the
 * dialog given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener3 implements ActionListener {


	final Selector dialog;


	DialogActionListener3(final Selector dialog) {
		this.dialog = dialog;
	}


	public void actionPerformed(final ActionEvent e) {
		Selector.handleAction(dialog);
	}


}
