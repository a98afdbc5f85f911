/*
 * Forwards any action event, such as a button press, to AddContactCard.onCancelClick for the card
 * given at construction, and ignores the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddContactCardActionListener implements ActionListener
{
	final AddContactCard card;
	
	AddContactCardActionListener(final AddContactCard card)
	{
		super();
		
		this.card = card;
	}
	
	/**
	 * ActionListener.actionPerformed implementation.
	 */
	public void actionPerformed(final ActionEvent event)
	{				
		AddContactCard.onCancelClick(card);			
	}
}
