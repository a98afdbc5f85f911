/*
 * Resets the owning panel on each action event by calling its reset with the owner; the event's
 * details are ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener12 implements ActionListener {


	final ActionPanel2 owner;


	ResetActionListener12(final ActionPanel2 owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.reset(owner);
	}


}
