/*
 * Manages placeholder text for a SearchField's input. Losing focus with no user text puts the
 * placeholder text and hint back. Gaining focus with no user text clears them, so typing starts on
 * an empty field. Both handlers act only while the input is enabled, and both ignore any
 * exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener6 extends FocusAdapter
{
  final SearchField owner;
  /**
   * Two entries built once by the static block: index 1 is the text set into the field, and index
   * 0 is the placeholder passed with the owner's placeholder color.
   */
  private static final String[] strings;

  PlaceholderFocusListener6(SearchField paramSearchField)
  {
    super();
    this.owner = paramSearchField;
  }

  @Override
  public void focusLost(FocusEvent paramFocusEvent)
  {
    try
    {
      if (SearchField.getInputField(this.owner).isEnabled())
      {
        // The owner's user-text flag decides first; when it is unset, the placeholder is reapplied
        // without reading the field.
        if (!SearchField.hasUserText(this.owner))
        {
          SearchField.getInputField(this.owner).setText(strings[1]);
          SearchField.getInputField(this.owner).setPlaceholder(strings[0], this.owner.getPlaceholderColor());
          if (!SearchField.guard)
            return;
        }
        // When the flag claims user text but the field holds only whitespace, the placeholder
        // returns and the flag is cleared, so the next focus gain empties the field again.
        String str = SearchField.getInputField(this.owner).getText();
        if ((str == null) || (str.trim().length() == 0))
        {
          SearchField.getInputField(this.owner).setText(strings[1]);
          SearchField.getInputField(this.owner).setPlaceholder(strings[0], this.owner.getPlaceholderColor());
          SearchField.setUserText(this.owner, false);
        }
      }
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public void focusGained(FocusEvent paramFocusEvent)
  {
    try
    {
      if ((SearchField.getInputField(this.owner).isEnabled()) && (!SearchField.hasUserText(this.owner)))
      {
        SearchField.getInputField(this.owner).setText("");
        // A null hint and null color remove the placeholder styling.
        SearchField.getInputField(this.owner).setPlaceholder(null, null);
      }
    }
    catch (Exception localException)
    {
    }
  }

  static
  {
    // Each string is rebuilt by XORing every character with a key that cycles through five values
    // by position, then interned.
    String[] arrayOfString = new String[2];
    char[] arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 87;
          break;
        case 1:
          n = 2;
          break;
        case 2:
          n = 104;
          break;
        case 3:
          n = 23;
          break;
        default:
          n = 119;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[0] = new String(arrayOfChar).intern();
    arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 87;
          break;
        case 1:
          n = 2;
          break;
        case 2:
          n = 104;
          break;
        case 3:
          n = 23;
          break;
        default:
          n = 119;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[1] = new String(arrayOfChar).intern();
    strings = arrayOfString;
  }
}
