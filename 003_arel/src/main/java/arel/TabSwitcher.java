/*
 * Extends CardLayout to remember the name of the last card shown, which getCurrentCard returns
 * (null before any show). addCard only records the component in a Hashtable, where a null name or
 * component throws and is printed.
 */
package arel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

public class TabSwitcher extends CardLayout
{
	private String currentCard = null;
	private Hashtable cards = new Hashtable();

	@Override
	public void show(Container container, String cardName)
	{
		currentCard = cardName;
		super.show(container, currentCard);
	}

	public String getCurrentCard()
	{
		return currentCard;
	}

	public void addCard(Component component, String cardName)
	{
		try
		{
			cards.put(cardName, component);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
