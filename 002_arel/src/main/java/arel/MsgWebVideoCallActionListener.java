/*
 * Action listener that flags its MsgWebVideoCallPanel as changed through markChanged on each
 * action event, leaving the event itself unread.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgWebVideoCallActionListener implements ActionListener {
		final MsgWebVideoCallPanel outer;
		MsgWebVideoCallActionListener(MsgWebVideoCallPanel msgWebVideoCallPanel) {
			super();
			outer = msgWebVideoCallPanel;
		}
		public void actionPerformed(ActionEvent e) {
			MsgWebVideoCallPanel.markChanged(outer);
		}
}
