/*
 * On a mouse press, if the search edit is enabled and the SearchField records no typed input,
 * empties the text and clears the selected entry. A field with typed input is left as it is.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressedClearHandler extends MouseAdapter
{
	final SearchField searchField;
    
    MousePressedClearHandler(SearchField m)
    {
        super();        
        this.searchField = m;
    }
    
    public void mousePressed(MouseEvent me)
    {
        if (SearchField.getSearchEdit(this.searchField).isEnabled())
        {
            if (!SearchField.hasInput(this.searchField))
            {
            	SearchField.getSearchEdit(this.searchField).setText("");
            	SearchField.getSearchEdit(this.searchField).setSelectedEntry(null, null);
            }
        }
    }
}
