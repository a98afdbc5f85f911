/*
 * Runs command 101 on the owning CommandComponent whenever any action event arrives; the event
 * itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener7 implements ActionListener {
	final CommandComponent owner;


	CommandActionListener7(final CommandComponent owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		CommandComponent.executeCommand(owner, 101);
	}

}
