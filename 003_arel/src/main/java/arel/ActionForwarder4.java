/*
 * Action listener that ignores the event and calls fire on the CheckBoxHolder it was given.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder4 implements ActionListener {
	final CheckBoxHolder target;
	ActionForwarder4(CheckBoxHolder h) { target = h; }
	public void actionPerformed(ActionEvent e) {
        target.fire();
	}
}
