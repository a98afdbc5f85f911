package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The phone book window's Close button. */
class ManagePBookCloseListener implements ActionListener {
	final ManagePBook book;

	ManagePBookCloseListener(ManagePBook book) {
		this.book = book;
	}

	public void actionPerformed(ActionEvent event) {
		book.onCloseClick();
	}
}
