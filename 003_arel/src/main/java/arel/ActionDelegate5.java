/*
 * Forwards every action event to the DialogOwner's handleAction, without reading the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate5 implements ActionListener {

final DialogOwner owner;

ActionDelegate5(DialogOwner owner) {
	this.owner = owner;
}

public void actionPerformed(ActionEvent e) {
	owner.handleAction();
}

}
