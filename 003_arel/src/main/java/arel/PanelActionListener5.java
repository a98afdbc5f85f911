package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener5 implements ActionListener {


	final ActionPanel2 owner;


	PanelActionListener5(final ActionPanel2 owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.handleAction(owner);
	}


}
