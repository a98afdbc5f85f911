package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MessageBoxKeyListener3 extends KeyAdapter
{
	final MessageBox owner;
	
	MessageBoxKeyListener3(MessageBox owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
		try
		{
			if(this.owner.btnCancel.hasFocus())
			{
				// Enter closes the box only while the Cancel button has focus. value is set to 2
				// before onCloseClick runs.
				if(e.getKeyChar()==KeyEvent.VK_ENTER)
				{
					owner.value = 2;
					e.consume();
					this.owner.onCloseClick();
				}
			}
		}
		catch(Exception ex)
		{
		}
	}
}
