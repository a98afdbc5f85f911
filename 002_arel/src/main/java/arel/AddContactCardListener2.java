/*
 * Forwards every action event to AddContactCard.handleAction for the card given at construction;
 * the event itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddContactCardListener2 implements ActionListener
{
	final AddContactCard	card;

	AddContactCardListener2(final AddContactCard inaddcontactcard)
	{
		super();
		card = inaddcontactcard;
	}

	public void actionPerformed(ActionEvent e)
	{
		AddContactCard.handleAction(card);
	}
}
