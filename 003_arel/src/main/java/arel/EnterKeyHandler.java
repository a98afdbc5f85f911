/*
 * Submits the ActionHost2 when Enter is typed while its input field has focus. Other typed
 * characters are ignored, and exceptions are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler extends KeyAdapter
{       
    final ActionHost2 host;
    
    EnterKeyHandler(ActionHost2 p)
    {
        super();        
        this.host = p;
    }

    public void keyTyped(KeyEvent e)
    {
        try
        {
            if (ActionHost2.getInputField(this.host).hasFocus())
	        {
	        	char ch = e.getKeyChar();
				
	        	// keyTyped reports characters, and a typed Enter arrives as '\n', which equals
	        	// VK_ENTER's value.
	        	if (ch == KeyEvent.VK_ENTER)
	        	{
	        		ActionHost2.submit(this.host);
	        	}
	        }
        }
        catch (Exception ex)
        {}
    }
}
