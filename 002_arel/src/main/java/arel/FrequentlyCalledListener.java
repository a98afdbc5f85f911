/*
 * On each action, sets a menu item's selected state and then tells the contacts list to show or
 * hide frequently called entries to match that state.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/*
	package-visible internal action listener
*/

class FrequentlyCalledListener implements ActionListener
{
	final ActionHandler	_host;

	final JabberContactsList	list;

	final JMenuItem	item;
	
	FrequentlyCalledListener( final ActionHandler host, final JMenuItem m, final JabberContactsList j )
	{
		_host = host;
		item = m;
		list = j;
	}

	public void actionPerformed( final ActionEvent e )
	{
		boolean t_181 = ActionHandler.flag;
		// With ActionHandler.flag set the item always ends up selected; otherwise its selection
		// flips.
		if ( t_181 || !item.isSelected() )
		{
			item.setSelected( true );
		}
		else
		{
			item.setSelected( false );
			if ( t_181 )
				item.setSelected( true );
		}
		list.showFrequentlyCalled( item.isSelected() );
	}
}
