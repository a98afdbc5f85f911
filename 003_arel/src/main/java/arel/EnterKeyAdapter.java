package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter
{
	final Constants owner;
	
	EnterKeyAdapter(Constants owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
		try
		{
			if(this.owner.inputField.hasFocus())
			{
				// Enter commits only while the input field has focus. state is set to 2 before
				// commit runs.
				if(e.getKeyChar()==KeyEvent.VK_ENTER)
				{
					owner.state = 2;
					e.consume();
					this.owner.commit();
				}
			}
		}
		catch(Exception ex)
		{
		}
	}
}
