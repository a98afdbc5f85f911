/*
 * Forwards each action event to UserCardInfo.onAction for the stored card info; the event is
 * discarded.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserCardInfoActionListener implements ActionListener {

	final UserCardInfo userCardInfo;

	UserCardInfoActionListener(UserCardInfo userCardInfo) {
		this.userCardInfo = userCardInfo;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		UserCardInfo.onAction(userCardInfo);
	}
}
