/*
 * Keeps the host dialog's add button enabled in step with a radio button: each item event's item
 * is read as the button, and its selected flag goes to the host's add panel.
 */
package arel;

import arel.ui.MessengerRadioButton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*
	package-visible internal item listener
*/

class AddressBookItemListener implements ItemListener
{
	final SelectAddressBook	_host;

	AddressBookItemListener( final SelectAddressBook host )
	{
		_host = host;
	}

	public void itemStateChanged( final ItemEvent e )
	{
		MessengerRadioButton source = null;
		try
		{
			// A failed cast or any other exception is swallowed, so the add button keeps its
			// previous state.
			source = (MessengerRadioButton)e.getItem();
			SelectAddressBook.getAddPanel(_host).setAddButtonEnabled( source.isSelected() );
		}
		catch ( final Exception ex )
		{
		}
	}	// end itemStateChanged()
}  // end AddressBookItemListener
