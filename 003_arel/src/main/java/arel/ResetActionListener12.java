package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener12 implements ActionListener {


	final ActionHandler owner;


	ResetActionListener12(final ActionHandler owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.reset(owner);
	}


}
