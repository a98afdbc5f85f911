/*
 * Key listener for a ComboPanel's text field. It drops '§' and '±', caps the text at 50
 * characters, keeps the panel's has-text flag in step with the field and tells the panel when the
 * text changes.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitedKeyListener extends KeyAdapter
{
  final ComboPanel owner;

  LengthLimitedKeyListener(ComboPanel panel)
  {
    this.owner = panel;
  }

  public void keyTyped(KeyEvent event) {
    try {
      char c = event.getKeyChar();
      if ((c == '§') || (c == '±')) {
        event.consume();
        return;
      }

      String txt = ComboPanel.getTextField(owner).getText();
      // The length is read before the typed key is inserted, so a field holding 49 characters
      // accepts one more and reaches 50.
      if ((txt != null) && (txt.length() >= 50)) {
        event.consume();
        return;
      }

      ComboPanel.setHasText(owner, true);
    }
    catch (Exception e)
    {
    }
  }

  public void keyReleased(KeyEvent event) {
    try {
      String txt = ComboPanel.getTextField(owner).getText();
      // Blank or whitespace-only text clears the flag; with ComboPanel.flowMode at 0 the method
      // then returns without calling textChanged.
      if ((txt == null) || (txt.trim().length() == 0)) {
        ComboPanel.setHasText(owner, false);
        if (ComboPanel.flowMode == 0) {
          return;
        }
      }
      owner.textChanged();
    }
    catch (Exception e)
    {
    }
  }
}
