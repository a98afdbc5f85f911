/*
 * On each action, clears the owning ActionHandler's pressed state and then turns off rollover on
 * its button's model, so the button stops showing hover.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RolloverResetListener2 implements ActionListener {
    final ActionHandler owner;
	RolloverResetListener2(ActionHandler owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
		ActionHandler.clearPressed(owner);
		ActionHandler.getRolloverButton(owner).getModel().setRollover(false);
	}
}
