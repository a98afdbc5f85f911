/*
 * Runs the field panel's action when Enter is typed, but only while its action button is enabled;
 * exceptions from the action are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler2 extends KeyAdapter
{    
	final FieldPanel owner;
	
	EnterKeyHandler2(FieldPanel fieldpanel)
	{
		super();
		owner = fieldpanel;
	}
	
	public void keyTyped(KeyEvent keyevent)
	{
		try
		{
			if(FieldPanel.getActionButton(owner).isEnabled())
			{
				if(keyevent.getKeyChar() == '\n')
				{
					FieldPanel.performAction(owner);
				}
			}
		}
		catch(Exception _ex)
		{ 
		}
	}
}
