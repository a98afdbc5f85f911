package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
	ForwardingActionListener2(ActionHandler actionpanel2) {
		this.owner = actionpanel2;
	}

	public void actionPerformed(ActionEvent actionevent) {
		owner.refresh();
	}

	final ActionHandler owner;
}
