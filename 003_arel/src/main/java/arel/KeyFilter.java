/*
 * Consumes typed characters with codes 167 and 177 so the component does not insert them; all
 * other keys pass through.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyFilter extends KeyAdapter
{       
    final ActionOwner owner;
    
    KeyFilter(ActionOwner m)
    {
        super();        
        this.owner = m;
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
}
