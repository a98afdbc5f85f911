package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Finish action of the "find friends" page. */
class ImportPanelActionListener implements ActionListener {

	final ImportContactsTabPanel panel;

	ImportPanelActionListener(ImportContactsTabPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		ImportContactsTabPanel.callFinishClicked(panel);
	}
}
