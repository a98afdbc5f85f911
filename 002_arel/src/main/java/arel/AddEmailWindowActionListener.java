package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEmailWindowActionListener implements ActionListener {

	final AddEmailWindow window;
	AddEmailWindowActionListener(AddEmailWindow i){
		window = i;
	}
	
	@Override
	public void actionPerformed(ActionEvent actionevent){
		AddEmailWindow.okClicked(window);
	}
}
