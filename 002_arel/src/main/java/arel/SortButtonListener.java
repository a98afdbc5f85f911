package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The sort button of the window that adds people to a call. */
class SortButtonListener implements ActionListener {
	final VCAddContactWindow window;

	SortButtonListener(VCAddContactWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		VCAddContactWindow.accessSortClicked(window);
	}
}
