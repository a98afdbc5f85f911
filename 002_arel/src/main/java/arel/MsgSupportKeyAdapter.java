/*
 * Marks every key-typed event as consumed, so typed characters on the attached component are
 * dropped before its default text entry handles them.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgSupportKeyAdapter extends KeyAdapter
{

	MsgSupportKeyAdapter(MsgSupportPanel msgsupportpanel)
	{
		super();
		this.panel = msgsupportpanel;
	}

	@Override
    public void keyTyped(KeyEvent e)
    {
        e.consume();
    }

	final MsgSupportPanel panel;
}
