/*
 * Action listener that hands each action event from its source to MPBContent.onRemoveClicked for
 * the content it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MPBContentActionListener2 implements ActionListener {
		final MPBContent content;
		MPBContentActionListener2(MPBContent mPBContent) {
			super();
			content = mPBContent;
		}
		public void actionPerformed(ActionEvent e) {
			MPBContent.onRemoveClicked(content);
		}
}
