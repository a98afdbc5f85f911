/*
 * Chooses the combo box item a typed key selects. Keys that arrive within the UI's type-ahead
 * timeout extend a prefix kept across calls. A key after the timeout starts a fresh one-character
 * prefix, searched from the item after the current one. The search list's getNextMatch finds the
 * item, and if it fails, a second pass from index 0 uses the wrap search list.
 */
package arel.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.Position;

class ComboTypeAheadSelector
	implements JComboBox.KeySelectionManager
{
	private String searchPrefix;
	private String typedText;
	final RComboBoxUI combo;

	ComboTypeAheadSelector( RComboBoxUI comboUI )
	{
		combo = comboUI;
		searchPrefix = "";
		typedText = "";
	}

	public int selectionForKey( char key, ComboBoxModel model )
	{
		int _statecheck = RDialog.sStateFlag;
		// cleared when the search restarts from the top, so no second pass is made
		int wrapSearch = 1;
		long lastKeyTime = RComboBoxUI.getLastKeyTime( combo );

		if ( _statecheck == 0 )
		{
			// With a stored last key time of 0, both texts are cleared before the new key is
			// handled.
			if ( lastKeyTime == 0L )
			{
				searchPrefix = "";
				typedText = "";
			}
		}

		int selectedIndex = RComboBoxUI.getComboBox( combo ).getSelectedIndex();
				
		if ( _statecheck == 0 )
		{
			long rect = RComboBoxUI.getCurrentTime( combo ) - RComboBoxUI.getLastKeyTime( combo );
			boolean state1 = ( rect < RComboBoxUI.getTypeAheadTimeout( combo ) );
			
			if ( state1 )
			{
				typedText = typedText + key;
				
				// repeating a single character steps to the next match
				if ( searchPrefix.length() == 1	&& key == searchPrefix.charAt( 0 )	)
				{
					selectedIndex++;
				}
				else
				{
					searchPrefix = typedText;
				}
			}
			else
			{
				selectedIndex++;
				typedText = key + "";
				searchPrefix = typedText;
			}
		}
		else
		{
			searchPrefix = typedText;
		}

		// This is stored before the search, so the next call measures its gap from this key.
		RComboBoxUI.setLastKeyTime( combo, RComboBoxUI.getCurrentTime( combo ) );
		int result;
		int start = selectedIndex;
		
		if ( _statecheck == 0 )
		{
			// Example: with item 2 selected in a 3-item model after the timeout, selectedIndex
			// becomes 3, so the search starts at 0 and no wrap pass follows.
			if ( selectedIndex >= 0 )
			{
				if ( selectedIndex >= model.getSize() )
				{
					wrapSearch = 0;
					start = 0;
				}
			}
			else
			{
				wrapSearch = 0;
				start = 0;
			}
		}

		result = RComboBoxUI.getSearchList( combo ).getNextMatch( searchPrefix, start, Position.Bias.Forward );

		if ( _statecheck == 0 )
		{
			if ( result < 0 )
			{
				if ( wrapSearch != 0 )
				{
					result = RComboBoxUI.getWrapSearchList( combo ).getNextMatch( searchPrefix, 0, Position.Bias.Forward );
				}
			}
		}

		return result;
	}

}
