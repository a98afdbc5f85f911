/*
 * Key dispatcher that hands every key event to ContentModel.dispatchKey and returns false, so
 * normal dispatch to the focused component continues.
 */
package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class KeyDispatchAdapter implements KeyEventDispatcher
{       
    final ContentModel model;
    
    KeyDispatchAdapter(ContentModel m)
    {
        this.model = m;
    }

	public boolean dispatchKeyEvent(KeyEvent e)
	{
		ContentModel.dispatchKey(this.model, e);
		return false;
	}
}
