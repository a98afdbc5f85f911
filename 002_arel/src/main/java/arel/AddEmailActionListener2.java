/*
 * Action listener that, whenever it fires, removes every e-mail entry from the AddEmailContent it
 * holds, through that class's static call.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEmailActionListener2 implements ActionListener
{

	AddEmailActionListener2(AddEmailContent addemailcontent)
	{
		this.content = addemailcontent;
    }

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		AddEmailContent.removeAllEMails(content);
    }

    final AddEmailContent content;
}
