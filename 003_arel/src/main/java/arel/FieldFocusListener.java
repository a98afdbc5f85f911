/*
 * Shows placeholder text in a ButtonPanel2 input field while it is empty and unfocused. On focus
 * loss with blank text it sets the first text, applies a style built from the other two, has the
 * panel owner update its state and records that the placeholder is showing. On focus gain it
 * clears the text and style only when that record is set. The three texts are built once by the
 * static block.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusListener extends FocusAdapter
{
	private static final String[] TEXTS;
	// decodes the string constants
	static
	{
		// Each of the three texts is built the same way: every char is XORed with a key picked by
		// its index modulo 5, and index 4 of each group of five uses lastKey.
		String[] texts = new String[3];
		char[] chars = "".toCharArray();
		int lastKey = 30;
		int length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 24;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		// Interned, so equal texts share one String instance.
		String first = new String(chars).intern();
		chars = "".toCharArray();
		lastKey = 30;
		length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 24;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		String second = new String(chars).intern();
		chars = "".toCharArray();
		lastKey = 30;
		length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 24;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		String third = new String(chars).intern();
		texts[0] = first;
		texts[1] = second;
		texts[2] = third;
		TEXTS = texts;
	}

	final ButtonPanel2 panel;

	FieldFocusListener(ButtonPanel2 mPanel)
	{
		panel = mPanel;
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		try
		{
			// Null text and whitespace-only text both count as empty, so a field holding only
			// spaces also gets the placeholder.
			if(ButtonPanel2.getInputField(panel).getText() == null || ButtonPanel2.getInputField(panel).getText().trim().length() == 0)
			{
				ButtonPanel2.getInputField(panel).setText(TEXTS[0]);
				// TEXTS[2] is passed first and TEXTS[1] second, so the argument order differs from
				// the array order.
				ButtonPanel2.getInputField(panel).setPlaceholderStyle(TEXTS[2], TEXTS[1]);
				ButtonPanel2.getOwner(panel).updateState();
				ButtonPanel2.setShowingPlaceholder(panel, true);
			}
		}
		catch(Exception ex)
		{
		}
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		try
		{
			// Tests the recorded flag rather than the text, so a typed value that matches the
			// placeholder is not wiped.
			if(ButtonPanel2.isShowingPlaceholder(panel))
			{
				ButtonPanel2.getInputField(panel).setText("");
				// Resets the style with null for both arguments, undoing the two values set on
				// focus loss.
				ButtonPanel2.getInputField(panel).setPlaceholderStyle(null, null);
				ButtonPanel2.setShowingPlaceholder(panel, false);
			}
		}
		catch(Exception ex)
		{
		}
	}
}
