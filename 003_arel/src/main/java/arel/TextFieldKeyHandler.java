/*
 * Key listener for a SearchField's edit box. It filters typed characters, caps the text length,
 * and enables the search button only when there is input and at least one filter. keyTyped marks
 * input as present; keyReleased clears that mark for blank text and then sets the button state.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextFieldKeyHandler extends KeyAdapter
{
	final SearchField searchField;
    
    TextFieldKeyHandler(SearchField m)
    {
        super();        
        this.searchField = m;
    }

	public void keyTyped(KeyEvent e)
	{
		try
        {
			char ch = e.getKeyChar();
			
			// swallow the section and plus-minus signs
			if (ch == 167 || ch == 177)
			{
				e.consume();
				return;
			}
        	
        	String text = SearchField.getSearchEdit(this.searchField).getText();
        	
        	if (text != null)
	        {
	        	// The check runs before the character is inserted, so 49 characters still admit
	        	// one more, and text stops at 50.
	        	int limit = 50;
	        	
	        	if (text.length() >= limit)
	        	{
	        		e.consume();
	        		return;
	        	}
	        }
      
        	// Set before the text's content is checked; keyReleased clears it again when the text
        	// turns out blank.
        	SearchField.setHasInput(this.searchField, true);
        }
        catch (Exception ex)
        {
        }
	}
	
	public void keyReleased(KeyEvent e)
	{
        try
        {
            String editText = SearchField.getSearchEdit(this.searchField).getText();

            // Whitespace-only text counts as no input, so "   " disables the button.
            if (editText == null || editText.trim().length() == 0)
            {
            	SearchField.setHasInput(this.searchField, false);
            }
            
            // Input alone is not enough: with none of the three filters set, the button stays
            // disabled.
            if (SearchField.hasInput(this.searchField) && (SearchField.hasPrimaryFilter(searchField) || SearchField.hasSecondaryFilter(searchField) || SearchField.hasTertiaryFilter(searchField)))
            {
            	SearchField.getSearchButton(this.searchField).setEnabled(true);
            }
            else
            {
            	SearchField.getSearchButton(this.searchField).setEnabled(false);
            }
        }
        catch (Exception ex)
        {
        }
	}
}
