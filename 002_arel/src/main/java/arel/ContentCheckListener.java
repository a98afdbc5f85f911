/*
 * Action listener that reads the select-all check box of its MVCContent on each event and passes
 * the box's checked state to doSelectAll.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentCheckListener implements ActionListener {

	final MVCContent content;

	ContentCheckListener(MVCContent content) {
		super();
		this.content = content;
	}

	public void actionPerformed(ActionEvent actionevent) {
		MVCContent.doSelectAll(content, MVCContent.getChbSelectAll(content)
				.isSelected());
	}
}
