/*
 * Calls UserCardInfo.handleShown for the stored card each time the watched component becomes
 * visible; other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class UserCardShownListener extends ComponentAdapter
{
	final UserCardInfo	cardInfo;
	
	UserCardShownListener(final UserCardInfo inuci)
	{
		super();
		cardInfo = inuci;
	}
	
	public void componentShown(ComponentEvent e)
	{
		UserCardInfo.handleShown(cardInfo);
	}
}
