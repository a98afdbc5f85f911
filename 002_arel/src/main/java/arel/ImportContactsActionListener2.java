package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Skip action of the "find friends" page. */
class ImportContactsActionListener2 implements ActionListener {

	final ImportContactsTabPanel panel;

	ImportContactsActionListener2(ImportContactsTabPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		ImportContactsTabPanel.callSkipClicked(panel);
	}
}
