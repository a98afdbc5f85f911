package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionListener implements ActionListener {
    final ActionHandler owner;
	HandlerActionListener(ActionHandler owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
		ActionHandler.processAction(owner);
	}
};
