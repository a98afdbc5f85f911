/*
 * Sends every action event to the static ChatFontDialog.onOKClick with the stored dialog, so the
 * control it is registered on acts as OK.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatFontDialogActionListener implements ActionListener {

	final ChatFontDialog dialog;
	ChatFontDialogActionListener( ChatFontDialog _dlg ) {
		super();
		dialog = _dlg;
	}

	// **********************************************************************************
	public void actionPerformed( ActionEvent ae) { ChatFontDialog.onOKClick(dialog); }
	
}
