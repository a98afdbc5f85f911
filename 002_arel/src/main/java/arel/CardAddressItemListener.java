/*
 * On any item state change, whichever state was chosen, repaints the CardAddress view and sets
 * both its changed and dirty flags.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CardAddressItemListener implements ItemListener
{
	final CardAddress	address;
	
	CardAddressItemListener(final CardAddress inCardAddress)
	{
		super();
		address = inCardAddress;
	}
	
	public void itemStateChanged(ItemEvent itemevent)
	{
		CardAddress.getView(address).repaint();
		CardAddress.setChanged(address, true);
		CardAddress.setDirty(address, true);
	}
}
