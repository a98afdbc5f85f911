package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The left item of the call bar's menu: the bar docks at the left edge. */
class LeftPositionListener implements ActionListener {
	final VCBarPopupMenu menu;

	LeftPositionListener(VCBarPopupMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		VCBarPopupMenu.invokeMoveToLeftPosition(menu);
	}
}
