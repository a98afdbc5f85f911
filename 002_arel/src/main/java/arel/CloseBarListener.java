package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The close item of the call bar's menu: back to the call window. */
class CloseBarListener implements ActionListener {
	final VCBarPopupMenu menu;

	CloseBarListener(VCBarPopupMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		VCBarPopupMenu.invokeCloseBarWindow(menu);
	}
}
