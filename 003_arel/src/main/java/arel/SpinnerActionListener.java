/*
 * On any action, selects index 2 in the SpinnerPanel's selector, then applies mode 2 to the panel,
 * in that order.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpinnerActionListener implements ActionListener {

final SpinnerPanel owner;

SpinnerActionListener(SpinnerPanel owner) {
	this.owner = owner;
}

public void actionPerformed(ActionEvent event) {
	SpinnerPanel.getSelector(owner).select(2);
	owner.applyMode((byte)2);
	
}

}
