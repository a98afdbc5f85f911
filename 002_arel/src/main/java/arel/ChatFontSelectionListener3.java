/*
 * Calls ChatFontDialog.fontStyleChanged on the stored dialog for each list selection change;
 * nothing from the event itself is read.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ChatFontSelectionListener3 implements ListSelectionListener {
		final ChatFontDialog dialog;

		ChatFontSelectionListener3(ChatFontDialog chatfontdialog) {
			dialog = chatfontdialog;
		}

		public void valueChanged(ListSelectionEvent listselectionevent) {
			ChatFontDialog.fontStyleChanged(dialog);
		}
	}
