/*
 * Starts a contact search when Enter is typed into an enabled search field, unless
 * LanguageListenerPanel.skipRecursion is set; other keys and any exception are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchContactKeyListener2 extends KeyAdapter
{
	final SearchContactContent	content;
	
	SearchContactKeyListener2(final SearchContactContent insearchcontactcontent)
	{
		super();
		content = insearchcontactcontent;
	}
	
	public void keyTyped(KeyEvent e)
	{
		try
		{
			boolean flag = SearchContactContent.getSearchField(content).isEnabled();
			if(!LanguageListenerPanel.skipRecursion)
			{
				if(!flag)
				return;
				if(e.getKeyChar() == '\n')
				SearchContactContent.submitSearch(content);
			}
		}
		catch(Exception exception)
		{
		}
	}
}
