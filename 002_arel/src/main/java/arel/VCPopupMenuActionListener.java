package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCPopupMenuActionListener implements ActionListener {
	final VCPopupMenu menu;
	VCPopupMenuActionListener(final VCPopupMenu menu) {
		this.menu = menu;
	}
	@Override
	public void actionPerformed(final ActionEvent e) {
		VCPopupMenu._access$600(this.menu);
	}
}
