/*
 * When Enter is typed while the OK button has focus, the message box gets result value 1 and
 * closes.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MessageBoxKeyListener4 extends KeyAdapter
{
	final MessageBox box;
	MessageBoxKeyListener4(final MessageBox box)
	{
		super();
		this.box = box;
	}

	public void keyTyped(final KeyEvent event)
	{
		final boolean bypass = MessageBox.bypass;
		try
		{
			int code = box.btnOK.hasFocus() ? 1 : 0;
			if (!bypass)
			{
				if (code == 0)
					return;
				code = event.getKeyChar();
			}
			// Enter pressed on the OK button closes the box
			if (code == 10)
			{
				box.value = 1;
				// The event is consumed before closing so that no later processing handles the
				// Enter key.
				event.consume();
				box.onCloseClick();
			}
		}
		catch (Exception e)
		{
		}
	}
}
