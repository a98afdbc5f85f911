/*
 * Calls SignInBookPanel.repaint on the stored panel for every action; no data from the event is
 * used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignInBookActionListener2 implements ActionListener {
		final SignInBookPanel panel;

		SignInBookActionListener2(SignInBookPanel signinbookpanel) {
			panel = signinbookpanel;
		}

		public void actionPerformed(ActionEvent actionevent) {
			SignInBookPanel.repaint(panel);
		}
	}
