package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CardPhoneNumbersMouseListener2 extends MouseAdapter
{
	final CardPhoneNumbers owner;
	
	CardPhoneNumbersMouseListener2(CardPhoneNumbers owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		// Clearing needs the pane enabled and the owner unlocked; both the visible text and the
		// text key are reset.
		if(CardPhoneNumbers.getNumberField(owner).isEnabled() && !CardPhoneNumbers.isEditing(owner))
		{
			CardPhoneNumbers.getNumberField(owner).setText("");
			CardPhoneNumbers.getNumberField(owner).setTextKey(null, null);
		}
	}
}
