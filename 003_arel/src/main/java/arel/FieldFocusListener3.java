/*
 * Manages the hint in the owner's text field: it puts the hint back on focus loss and clears the
 * field on focus gain. Both handlers act only while the field is enabled, and both swallow any
 * exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusListener3 extends FocusAdapter
{
	final SearchField owner;
	
	private static final String[] lookupKeys = {"".intern(), "".intern()};

	 FieldFocusListener3(SearchField owner)
	{
		this.owner = owner;
	}

	public void focusLost(FocusEvent e)
	{
		try
		{
			if (SearchField.getTextField(owner).isEnabled())
			{
			    // When isHintShown reports false, the hint text and key are restored at once, and
			    // the handler returns there unless suppressEvents is set.
			    if (!SearchField.isHintShown(owner))
			    {
			      SearchField.getTextField(owner).setText(lookupKeys[1]);
			      SearchField.getTextField(owner).setTextKey(lookupKeys[0], owner.getHint());
			      if (!SearchField.suppressEvents)
			        return;
			    }

			    String searchText = SearchField.getTextField(owner).getText();
			    // Text that is null, empty or only whitespace is replaced by the hint, and the
			    // owner's empty flag is set to false.
			    if ((searchText == null) || (searchText.trim().length() == 0))
			    {
			      SearchField.getTextField(owner).setText(lookupKeys[1]);
			      SearchField.getTextField(owner).setTextKey(lookupKeys[0], owner.getHint());
			      SearchField.setEmpty(owner, false);
			    }
			}
		}
		catch (Exception ex)
		{
		}
	}

	public void focusGained(FocusEvent e)
	{
		try
		{
		    if (SearchField.getTextField(owner).isEnabled())
		    {
		      // The text and its key are cleared only when isHintShown reports false.
		      if (!SearchField.isHintShown(owner))
		      {
		    	SearchField.getTextField(owner).setText("");
		    	SearchField.getTextField(owner).setTextKey(null, null);
		      }
		    }
		}
		catch (Exception ex)
		{
		}
	}
}
