/*
 * Forwards each action event to ActionHandler.onAction for the stored target; the event is
 * discarded.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListener implements ActionListener {

	final ActionHandler target;

	TargetActionListener(ActionHandler target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ActionHandler.onAction(target);
	}
}
