/*
 * On any action, moves ActionHandler to its second option: clears the first option, sets the
 * selected mode to 1, selects the second and applies that selection.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RadioSelectionActionListener implements ActionListener {

	final ActionHandler target;

	RadioSelectionActionListener(ActionHandler target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ActionHandler.getFirstOption(target).setSelected(false);
		ActionHandler.setSelectedMode(target, (short) 1);
		ActionHandler.getSecondOption(target).setSelected(true);
		ActionHandler.applySelection(target, ActionHandler.getSecondOption(target));
	}
}
