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
			MsgSettings._access$400(owner).setSelected(false);
			MsgSettings._access$300(owner).setSelected(true);
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void focusLost(FocusEvent arg) {
		try {
			MsgSettings._access$300(owner).setSelected(false);
		} catch (Exception ex) {
		}
	}
	
}
