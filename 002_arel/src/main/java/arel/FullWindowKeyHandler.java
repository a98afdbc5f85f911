/*
 * Turns key presses in the full-screen video window into scene actions: Escape or any Meta-held
 * key leaves full mode through the owner window, and the arrow keys zoom. Each press first prints
 * a stored label.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
	package-visible internal key dispatcher
*/

class FullWindowKeyHandler extends KeyAdapter
{
	final VideoCallFullWindow	_host;

	FullWindowKeyHandler( final VideoCallFullWindow host )
	{
		_host = host;
	}

	@Override
	public void keyPressed( final KeyEvent k )
	{
		final boolean t_281 = VideoCallWindow.flag;
		//
		//	output message
		//
		System.out.println( getMessage() );
		if ( _host.getScene() != null )
		{
			final int keyCode = k.getKeyCode();
			// With VideoCallWindow.flag set, only the up arrow does anything, and it calls zoomOut
			// with 2.
			if ( t_281 )
			{
				if ( keyCode == KeyEvent.VK_UP )
					_host.getScene().zoomOut((byte)2);
			}
			else if ( keyCode == KeyEvent.VK_ESCAPE || k.isMetaDown() )
				VideoCallFullWindow.accessOwnerWindow( _host ).exitFullMode();
			else if ( keyCode == KeyEvent.VK_UP )
				_host.getScene().zoomIn((byte)0);
			else if ( keyCode == KeyEvent.VK_DOWN )
				_host.getScene().zoomOut((byte)1);
			else if ( keyCode == KeyEvent.VK_RIGHT )
				_host.getScene().zoomIn((byte)3);
			else if ( keyCode == KeyEvent.VK_LEFT )
				_host.getScene().zoomOut((byte)2);
		}
	}

	private static final String label;

	/**
	 * The label is built once at class load by XORing each character with a key that repeats every
	 * five positions.
	 */
	static
	{
		final char[] cl_alphakey = "".toCharArray();
		int i = 0;
		int j = cl_alphakey.length;
		for ( ;i < j;i++)
			cl_alphakey[i] ^= (i%5==0?11:(i%5==1?35:(i%5==2?7:(i%5==3?20:73))));
		label = new String( cl_alphakey ).intern();
	}

	private static String getMessage()
	{
		return label;
	}
}
