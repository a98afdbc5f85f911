/*
 * Watches typing in the phone card's input field: keyTyped limits its length and marks the card
 * dirty, and keyReleased marks a blank field empty and clean or else updates the home region code.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
	package-visible key handler
*/

class PhoneNumbersKeyHandler extends KeyAdapter
{
	final CardPhoneNumbers	_host;

	PhoneNumbersKeyHandler( final CardPhoneNumbers host )
	{
		_host = host;
	}

	@Override
	public void keyTyped( final KeyEvent e )
	{
		boolean t_280 = DataCard.disabled;
		String txt = null;
		try
		{
			txt = CardPhoneNumbers.getInputField( _host ).getText();
			// With DataCard.disabled set, the method returns before the length check, so nothing
			// is limited or marked dirty.
			if ( t_280 )
				return;
			// At 31 or more characters the key is consumed and the card is not marked dirty.
			if ( txt != null && txt.length() >= 31 )
			{
				//make sure excess input is being discarded
				e.consume();
				return;
			}
			CardPhoneNumbers.setDirty( _host, true );
		}
		catch( final Exception ex )
		{
		}
	}

	@Override
	public void keyReleased( final KeyEvent e )
	{
		boolean t_281 = DataCard.disabled;
		String txt = null;
		try
		{
			txt = CardPhoneNumbers.getInputField( _host ).getText();
			// Text made only of spaces counts as empty, for example "  " trims to length 0.
			if ( !t_281 && ( txt == null || txt.trim().length() == 0 ) )
			{
				CardPhoneNumbers.setEmpty( _host, true );
				CardPhoneNumbers.setDirty( _host, false );
				return;
			}
			_host.updateHomeRegionCode();
		}
		catch ( final Exception ex )
		{
		}
	}	// end keyReleased()
}
