/*
 * Passes every key press on the file list to the host table's static key handler; releases and
 * typed keys are not forwarded.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
	package-visible key handler
*/

class ListFilesKeyHandler extends KeyAdapter
{
	final ListFilesTable	_host;

	ListFilesKeyHandler( final ListFilesTable host )
	{
		_host = host;
	}

	@Override
	public void keyPressed( final KeyEvent e )
	{
		ListFilesTable.handleKeyEvent( _host, e );
	}
}
