/*
 * Text field that wraps pasting for a SearchField. It clears stale text first, limits the result
 * to 50 characters, updates the field's searchable and modified state, and starts a search when
 * auto-search is on. Any exception during the paste is swallowed.
 */
package arel;

class PasteAwareField3 extends LocalizedTextField
{
	final SearchField searchField;

	PasteAwareField3(SearchField searchfield, String text, String key, String tooltip)
	{
		super(text, key, tooltip);
		searchField = searchfield;
	}

	@Override
	public void paste()
	{
		try
		{
			// When the search field is not active, its text and data are cleared, so the paste
			// replaces the old content instead of inserting into it.
			if(!SearchField.isActive(searchField))
			{
				SearchField.getTextField(searchField).setText("");
				SearchField.getTextField(searchField).setData(null, null);
			}
			super.paste();
			String msg = SearchField.getTextField(searchField).getText();
			if(msg == null)
				return;
			if(msg.length() >= 50)
			{
				msg = msg.substring(0, 50);
				super.setText(msg);
			}
			
			if(msg.trim().length() > 0)
			{
				if(msg.trim().length() == 1)
				{
					// A lone "+" makes the field unsearchable unless SearchField.flag is set, and
					// any other single character makes it searchable. Longer text leaves the
					// searchable state unchanged.
					if(msg.compareTo("+") == 0)
					{
						SearchField.setSearchable(searchField, false);
						if(SearchField.flag)
							SearchField.setSearchable(searchField, true);
					} else
						SearchField.setSearchable(searchField, true);
				}
				SearchField.setModified(searchField, true);
				if(SearchField.isAutoSearch(searchField)) searchField.search();
			}
		}
		catch(Exception exception) { }
	}
}
