package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A press in the password field clears its hint, as long as no password was typed. */
class LoginPanelMouseListener2 extends MouseAdapter {

	final LoginPanel owner;

	LoginPanelMouseListener2(LoginPanel panel) {
		owner = panel;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		try {
			if (LoginPanel.getPassword(owner).isEnabled() && !owner.isEnteredPassword) {
				LoginPanel.getPassword(owner).setText("");
			}
		} catch (Exception e) {
		}
	}
}
