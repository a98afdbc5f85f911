package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormActionListener implements ActionListener
{
	final FieldHost host;

	FormActionListener(FieldHost FieldHost_this)
	{
		host = FieldHost_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		host.handleAction();
	}
}
