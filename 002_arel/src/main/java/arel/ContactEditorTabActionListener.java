package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditorTabActionListener implements ActionListener {
	final ActionHandler host;

	ContactEditorTabActionListener(ActionHandler host) {
		this.host = host;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHandler.getOtherTabButton(host).setSelected(false);
		ActionHandler.setTabType(host, (short) 0);
		ActionHandler.getTabButton(host).setSelected(true);
		ActionHandler.selectTab(host, ActionHandler.getTabButton(host));
	}
}
