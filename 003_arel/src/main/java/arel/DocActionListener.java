package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button of a LevelPanel: it opens the link of the settings in the browser. */
class DocActionListener implements ActionListener {
	final LevelPanel owner;

	DocActionListener(LevelPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		LevelPanel.launchUrl(owner);
	}
}
