package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditPasswordSaveListener implements ActionListener
{
	final EditPassword host;

	EditPasswordSaveListener(EditPassword FieldHost_this)
	{
		host = FieldHost_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		host.onSaveClick();
	}
}
