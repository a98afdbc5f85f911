/*
 * Key listener that calls submitInput on the panel when Enter is typed while the panel's input
 * field has focus. Any exception is silently ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputEnterListener2 extends KeyAdapter
{
	final InputPanel2 panel;

	InputEnterListener2( InputPanel2 panel)
	{
		this.panel = panel;
	}

	@Override
	public void keyTyped( KeyEvent event)
	{
		try
		{
			if( InputPanel2.getInputField( this.panel).hasFocus() && event.getKeyChar() == '\n')
			{
				this.panel.submitInput();
			}
		}
		catch( Exception E)
		{
		}
	}
}
