/*
 * Relays each action event to the static CommandComponent.performAction for the owner given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher2 implements ActionListener {

final CommandComponent owner;

ActionDispatcher2(CommandComponent owner) {
	this.owner = owner;
}

public void actionPerformed(ActionEvent e) {
	CommandComponent.performAction(owner);
}

}
