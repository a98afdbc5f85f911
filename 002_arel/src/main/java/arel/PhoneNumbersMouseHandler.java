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
		final boolean enabled = CardPhoneNumbers._access$300( _host ).isEnabled();
		if ( !t_280 )
		{
			if ( !enabled || CardPhoneNumbers._access$400( _host ) )
				return;
		}
		else if ( enabled )
		{
			return;
		}
		CardPhoneNumbers._access$300( _host ).setText("");
		CardPhoneNumbers._access$300( _host ).setTextKey(null, null);
	}
}// end class PhoneNumbersMouseHandler
