package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Select All box of the message history: selects or clears every row. */
class ContentToggleListener implements ActionListener {
	final MVMContent content;

	ContentToggleListener(MVMContent content) {
		this.content = content;
	}

	public void actionPerformed(ActionEvent e) {
		MVMContent.doSelectAll(content, content.isSelectAllChecked());
	}
}
