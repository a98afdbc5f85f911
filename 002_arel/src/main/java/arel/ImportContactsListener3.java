package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Next action of the "find friends" page. */
class ImportContactsListener3 implements ActionListener {

	final ImportContactsTabPanel panel;

	ImportContactsListener3(ImportContactsTabPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		ImportContactsTabPanel.callNextClicked(panel);
	}
}
