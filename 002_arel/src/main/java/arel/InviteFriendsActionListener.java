package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InviteFriendsActionListener implements ActionListener {

	final InviteFriendsWindow window;
	InviteFriendsActionListener(InviteFriendsWindow i){
		window = i;
	}
	
	@Override
	public void actionPerformed(ActionEvent actionevent){
		InviteFriendsWindow.performInvite(window);
	}
}
