/*
 * Key listener for a LoginPage: it consumes typed characters 167 and 177 so they are not inserted,
 * and calls passwordTyped after every key release.
 */
package arel;

import arel.ui.LoginPage;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler extends KeyAdapter
{       
    final LoginPage panel;
    
    KeyReleaseHandler(LoginPage n)
    {
        super();
        this.panel = n;
    }

    public void keyTyped(KeyEvent e)
	{
		try
		{
			char ch = e.getKeyChar();
			
			if (ch == 167 || ch == 177)
			{
				e.consume();
			}
        }
        catch (Exception ex)
        {}
	}
	
	public void keyReleased(KeyEvent ke)
	{
		LoginPage.passwordTyped(this.panel);
	}
}
