/*
 * Moves the selected look between buttons of the block-contact box as focus changes: gaining focus
 * clears the given button and selects the host's yes button, and losing focus clears yes.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*
	package-visible focus handler
*/

class BlockContactFocusHandler extends FocusAdapter
{
	final MessengerButton		_button;
	final BlockContactMessageBox	_host;

	BlockContactFocusHandler( final BlockContactMessageBox host, final MessengerButton button )
	{
		_host = host;
		_button = button;
	}

	@Override
	public void focusGained( final FocusEvent e )
	{
		try
		{
			_button.setSelected( false );
			_host.btnYes.setSelected( true );
		}
		catch( final Exception ex )
		{
		}
	}

	
	@Override
	public void focusLost( final FocusEvent e )
	{
		try
		{
			_host.btnYes.setSelected( false );
		}
		catch( final Exception ex )
		{
		}
	}
}
