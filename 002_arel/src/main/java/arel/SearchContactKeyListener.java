/*
 * Handles keys in the contact search field of a SearchContactContent. Enter submits while the
 * search button is enabled, input is capped at 50 trimmed characters, and the button state is
 * refreshed after edits. When LanguageListenerPanel.skipRecursion is set, the early returns and
 * trimming are bypassed and the handlers mostly just refresh the button.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchContactKeyListener extends KeyAdapter
{
	final SearchContactContent content;
	
	SearchContactKeyListener(final SearchContactContent content)
	{
		super();
		
		this.content = content;
	}
	
	/**
	 * KeyListener.keyReleased implementation. 
	 * Updates the search button unless Enter was released.
	 */
	public void keyReleased(final KeyEvent event)
	{
		// Releasing Enter does not refresh the button; Enter is handled in keyTyped.
		if(event.getKeyChar() == '\n')
			return;
				
		content.updateSearchButton();
	}
	
	/**
	 * KeyListener.keyTyped implementation. 
	 * Starts the search on Enter and limits length of the text input.
	 */
	public void keyTyped(final KeyEvent event)
	{
		// The flag is read once, so a single event sees one value throughout.
		boolean skipRecursion = LanguageListenerPanel.skipRecursion;
		try
		{
			if(!skipRecursion)
			{
				// Enter submits only while the search button is enabled; otherwise it falls
				// through to the length check like any other key.
				if(SearchContactContent.getBtnSearch(content).isEnabled() && event.getKeyChar() == '\n')
				{
					SearchContactContent.submit(content);
					return;
				}
			}
			
			String text = SearchContactContent.getTxtSearch(content).getText();
			String what = text;
			if(!skipRecursion)
			{
				if(what == null)
					return;
				what = text.trim();
			}
			// The cap counts trimmed text. With 50 letters already present, a typed 'x' is
			// consumed and not inserted, while surrounding spaces do not count toward the limit.
			if(what.length() >= 50)
			{
				event.consume();
				if(!skipRecursion)
					return;
			}
		
			content.updateSearchButton();
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * KeyListener.keyPressed implementation. 
	 * Limits length of the text input.
	 */
	public void keyPressed(final KeyEvent event)
	{
		boolean skipRecursion = LanguageListenerPanel.skipRecursion;
		try
		{
			char keyChar = event.getKeyChar();
			int code = keyChar;
			// Without skipRecursion, Enter, action keys such as arrows, Backspace and Delete
			// return at once, so they are never consumed or beeped at the limit.
			if(!skipRecursion)
			{
				if(code == KeyEvent.VK_ENTER)
					return;
				code = event.isActionKey()?1:0;
			}
			if(!skipRecursion)
			{
				if(code != 0)
					return;
				code = keyChar;
			}
			int ignoredKey = KeyEvent.VK_BACK_SPACE;
			if(!skipRecursion)
			{
				if(code == ignoredKey)
					return;
				code = keyChar;
				ignoredKey = KeyEvent.VK_DELETE;
			}
			if(code != ignoredKey)
			{
				String text = SearchContactContent.getTxtSearch(content).getText();
				String what = text;
				if(!skipRecursion)
				{
					if(what == null)
						return;
					what = text.trim();
				}
				int length = what.length();
				int bound = 50;
				if(!skipRecursion)
				{
					// At 50 or more trimmed characters the key press is consumed and the system
					// beeps.
					if(length >= bound)
					{
						event.consume();
						Toolkit.getDefaultToolkit().beep();
						if(!skipRecursion)
							return;
					}
					length = text.trim().length();
					bound = 1;
				}
				// Without skipRecursion, bound is 1 here, and the button is refreshed exactly once
				// whether or not the trimmed text is empty.
				if(length < bound)
				{
					content.updateSearchButton();
					if(!skipRecursion)
						return;
				}
				
				content.updateSearchButton();
			}
		}
		catch(Exception e)
		{
		}
	}
}
