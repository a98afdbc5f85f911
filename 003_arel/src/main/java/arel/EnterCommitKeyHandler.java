/*
 * Turns Enter typed in the navigation panel's input field into a commit, only while that field has
 * focus; any exception is swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterCommitKeyHandler extends KeyAdapter
{    
	final NavigationPanel owner;
	
	EnterCommitKeyHandler(NavigationPanel navigationpanel)
	{
		owner = navigationpanel;
		super();
	}
	
	public void keyTyped(KeyEvent keyevent)
	{
		try
		{
			if(owner.inputField.hasFocus())
			{
				if(keyevent.getKeyChar() == '\n')
				{
					owner.actionCode = 1;
					// Consuming the key keeps the newline out of the field before commit runs.
					keyevent.consume();
					owner.commit();
				}
			}
		}
		catch(Exception _ex){ }
	}
}
