/*
 * Stores 4 in the MessageBox's value before calling onCloseClick, so that value is already in
 * place when close handling starts.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxActionListener2 implements ActionListener
{
	final MessageBox mb;
	
	MessageBoxActionListener2(MessageBox messagebox)
	{
		mb = messagebox;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		mb.value = 4;
		mb.onCloseClick();
	}
}
