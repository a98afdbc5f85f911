package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionWithArgListener implements ActionListener {
	ActionWithArgListener(ActionPanel2 actionpanel2, String name) {
		this.owner2 = actionpanel2;
		this.owner = name;
	}

	public void actionPerformed(ActionEvent evt) {
		ActionPanel2.runAction(owner2, owner);
	}

	final ActionPanel2 owner2;
	final String owner;
}
