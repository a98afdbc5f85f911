package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RolloverResetListener2 implements ActionListener {
    final ActionPanel2 owner;
	RolloverResetListener2(ActionPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
		ActionPanel2.clearPressed(owner);
		ActionPanel2.getRolloverButton(owner).getModel().setRollover(false);
	}
}
