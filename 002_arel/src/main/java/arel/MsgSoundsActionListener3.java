/*
 * Routes every action event to MsgSoundsPanel._access$400 for the owning panel. The event's
 * contents are never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgSoundsActionListener3 implements ActionListener {

	MsgSoundsActionListener3(MsgSoundsPanel msgsoundspanel) {
		super();
		this.owner = msgsoundspanel;
	}

	public void actionPerformed(ActionEvent e) {
		MsgSoundsPanel._access$400(owner);
	}

	final MsgSoundsPanel owner;
}
