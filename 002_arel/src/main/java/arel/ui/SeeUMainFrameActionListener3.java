/*
 * Switches the contacts list to the name sort. The previously selected sort button is deselected
 * before its reference is replaced, then the contacts view enters its detail state, and the name
 * sort button is recorded as the selected one.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameActionListener3 implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameActionListener3(SeeUMainFrame seeuMainFrame) {
		this.frame = seeuMainFrame;
	}

	public void actionPerformed(ActionEvent e) {
        SeeUMainFrame.getSelectedSortButton(this.frame).setSelected(false);
        SeeUMainFrame.getContactsView(this.frame).setDetailState();
        SeeUMainFrame.setSelectedSortButton(this.frame, SeeUMainFrame.getNameSortButton(this.frame));
	}
}
