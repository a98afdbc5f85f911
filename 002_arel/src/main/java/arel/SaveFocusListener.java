package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SaveFocusListener extends FocusAdapter {

	final MsgSettings owner;
	
	SaveFocusListener(MsgSettings arg) {
		owner = arg;
	}
	@Override
	public void focusGained(FocusEvent arg) {
		try {
			MsgSettings.getBtnCancel(owner).setSelected(false);
			MsgSettings.getBtnSave(owner).setSelected(true);
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void focusLost(FocusEvent arg) {
		try {
			MsgSettings.getBtnSave(owner).setSelected(false);
		} catch (Exception ex) {
		}
	}
	
}
