package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls onCloseClick on its GettingStarted instance each time its source
 * fires.
 */
class GettingStartedCloseListener implements ActionListener {

	GettingStartedCloseListener(GettingStarted gettingstarted) {
		this.gs = gettingstarted;
	}

	public void actionPerformed(ActionEvent actionevent) {
		gs.onCloseClick();
	}

	final GettingStarted gs;
}
