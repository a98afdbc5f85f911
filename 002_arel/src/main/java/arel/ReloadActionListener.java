package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {

	final ActionHandler target;
	
	ReloadActionListener(ActionHandler p1) {
		target = p1;
	}

	public void actionPerformed(ActionEvent actionevent) {
		ActionHandler.reload(target);
	}
}
