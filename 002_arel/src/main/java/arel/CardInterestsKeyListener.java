/*
 * Each typed key marks the interests card as having changed data, whatever the key was.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardInterestsKeyListener extends KeyAdapter
{
	final CardInterests interests;
	CardInterestsKeyListener(final CardInterests interests)
	{
		super();
		this.interests = interests;
	}

	public void keyTyped(final KeyEvent event)
	{
		CardInterests.setDataChanged(interests, true);
	}
}
