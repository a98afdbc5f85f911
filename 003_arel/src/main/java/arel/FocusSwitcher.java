package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSwitcher extends FocusAdapter {

	final DialogWindow owner;
	
	FocusSwitcher(DialogWindow arg) {
		owner = arg;
	}
	@Override
	public void focusGained(FocusEvent arg) {
		try {
			DialogWindow.getInactiveToggle(owner).setSelected(false);
			DialogWindow.getActiveToggle(owner).setSelected(true);
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void focusLost(FocusEvent arg) {
		try {
			DialogWindow.getActiveToggle(owner).setSelected(false);
		} catch (Exception ex) {
		}
	}
	
}
