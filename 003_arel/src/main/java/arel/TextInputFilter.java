/*
 * Filters keys typed into the action dialog's input field: the characters § and ± are dropped, and
 * once the trimmed text reaches 32 characters every further typed key is dropped with a beep.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextInputFilter extends KeyAdapter
{    
	final ActionDialog owner;
	
	TextInputFilter(ActionDialog actiondialog)
	{
		super();
		owner = actiondialog;
	}
	
	public void keyTyped(KeyEvent keyevent)
	{
		try
		{
			char c = keyevent.getKeyChar();
			if(c == '§' || c == '±')
			{
				keyevent.consume();
			}
			if(ActionDialog.getInputField(owner).getText() != null
				&& ActionDialog.getInputField(owner).getText().trim().length() >= 32)
			{
				keyevent.consume();
				Toolkit.getDefaultToolkit().beep(); 
			}
		}
		catch(Exception exception)
		{
		}
	}
}
