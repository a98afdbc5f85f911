/*
 * A mouse press may clear the office field's text and its text key, depending on whether the field
 * is enabled and whether an office number was entered.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
	package-visible mouse handler
*/

class PhoneNumbersMouseHandler extends MouseAdapter
{
	final CardPhoneNumbers	_host;

	PhoneNumbersMouseHandler( final CardPhoneNumbers host )
	{
		_host = host;
	}

	@Override
	public void mousePressed( final MouseEvent e )
	{
		boolean t_280 = DataCard.disabled;
		final boolean enabled = CardPhoneNumbers.getTxtOffice( _host ).isEnabled();
		// Normally the field is cleared only when it is enabled and nothing has been entered; with
		// DataCard.disabled set it is cleared only when disabled.
		if ( !t_280 )
		{
			if ( !enabled || CardPhoneNumbers.isEnteredOffice( _host ) )
				return;
		}
		else if ( enabled )
		{
			return;
		}
		CardPhoneNumbers.getTxtOffice( _host ).setText("");
		CardPhoneNumbers.getTxtOffice( _host ).setTextKey(null, null);
	}
}// end class PhoneNumbersMouseHandler
