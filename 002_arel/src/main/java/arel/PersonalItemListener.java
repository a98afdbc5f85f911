/*
 * When the selection changes, puts the chosen item into the host personal card's country box,
 * hides its error message, and marks the card as changed and validated, in that order.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*
	package-visible internal item listener
*/

class PersonalItemListener implements ItemListener
{
	final CardPersonal	_host;

	PersonalItemListener( final CardPersonal host )
	{
		_host = host;
	}

	public void itemStateChanged( final ItemEvent e )
	{
		CardPersonal.getCountryBox( _host ).setSelectedItem( e.getItem() );
		CardPersonal.getErrorPanel( _host ).hideErrorMessage();
		CardPersonal.setSelectionChanged( _host, true );
		CardPersonal.setValidated( _host, true );
	}	// end itemStateChanged()
}
