package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener8 implements ActionListener
{
	final LabelOwner labelOwner;

	RefreshActionListener8(LabelOwner labelowner)
	{
		labelOwner = labelowner;
	}

	public void actionPerformed(ActionEvent e)
	{
		LabelOwner.refresh(labelOwner);
	}
}
