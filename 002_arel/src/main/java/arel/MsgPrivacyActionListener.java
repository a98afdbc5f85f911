/*
 * Marks a MsgPrivacyPanel as changed whenever an action event arrives, without reading anything
 * from the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgPrivacyActionListener implements ActionListener {
		final MsgPrivacyPanel outer;
		MsgPrivacyActionListener(MsgPrivacyPanel msgPrivacyPanel) {
			super();
			outer = msgPrivacyPanel;
		}
		public void actionPerformed(ActionEvent e) {
			MsgPrivacyPanel.setChanged(outer,true);
		}
}
