/*
 * Guards a ComboPanel's input field: keyTyped drops two reserved characters and marks the panel as
 * editing otherwise; keyReleased refreshes the owner, except that a blank field clears the editing
 * mark and skips the refresh while ComboPanel.flag is 0.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputKeyAdapter extends KeyAdapter
{
	final ComboPanel owner;
	
	InputKeyAdapter(ComboPanel owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("all")
	public void keyTyped(KeyEvent e)
	{
		try
		{
			char keyChar = e.getKeyChar();
			if(keyChar=='\u00a7' || keyChar=='\u00b1')
			{
				e.consume();
				return;
			}
			String text = ComboPanel.getInputField(owner).getText();
			// Once 50 characters are present, further typed keys are consumed, so typing stops at
			// 50.
			if(text!=null && text.length()>=50)
			{
				e.consume();
			}
			else
			{
				ComboPanel.setEditing(owner, true);
			}
		}
		catch(Exception ex)
		{
			
		}
	}

	@Override
	@SuppressWarnings("all")
	public void keyReleased(KeyEvent e)
	{
		try
		{
			String text = ComboPanel.getInputField(owner).getText();
			if(text==null || text.trim().length()==0)
			{
				ComboPanel.setEditing(owner, false);
				if(ComboPanel.flag==0)
				{
					return;
				}
			}
			owner.refresh();
		}
		catch(Exception ex)
		{
			
		}
	}
}
