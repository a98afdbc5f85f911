/*
 * Swallows every typed key so that the component it listens on receives no typed characters.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConsumeKeyAdapter extends KeyAdapter
{
    //{{{ Instance variables
    final KeyHost target;
    //}}}
    
    //{{{ Constructor
    ConsumeKeyAdapter(KeyHost target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ keyTyped(KeyEvent evt) method
    @Override
    public void keyTyped(KeyEvent evt)
    {
        evt.consume();
    }
    //}}}
}
