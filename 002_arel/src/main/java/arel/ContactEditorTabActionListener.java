/*
 * Handles a press on one tab button of an ActionHost by deselecting the other button, recording
 * tab type 0, selecting this button and asking the host to show its tab.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditorTabActionListener implements ActionListener {
	final ActionHost host;

	ContactEditorTabActionListener(ActionHost host) {
		this.host = host;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHost.getOtherTabButton(host).setSelected(false);
		ActionHost.setTabType(host, (short) 0);
		ActionHost.getTabButton(host).setSelected(true);
		ActionHost.selectTab(host, ActionHost.getTabButton(host));
	}
}
