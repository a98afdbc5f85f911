package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The right item of the call bar's menu: the bar docks at the right edge. */
class VCBarPopupActionListener implements ActionListener {
	final VCBarPopupMenu menu;

	VCBarPopupActionListener(VCBarPopupMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		VCBarPopupMenu.invokeMoveToRightPosition(menu);
	}
}
