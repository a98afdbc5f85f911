/*
 * Sets the card's mouseInsideCardInterest flag on every click; nothing in this listener sets it
 * back to false.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class InterestsCardClickListener extends MouseAdapter
{
	final CardInterests interests;
	
	InterestsCardClickListener(CardInterests pInterests0)
	{
		super();
		interests = pInterests0;
	}

	@Override
	public void mouseClicked(MouseEvent mouseevent1)
	{
		interests.mouseInsideCardInterest = true;
	}
}
