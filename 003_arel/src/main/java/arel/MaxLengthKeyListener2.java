/*
 * Key listener for a PromptTextField that drops '§' and '±', stops typing at 31 characters, tracks
 * the field's has-text flag and reports text changes to the field.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaxLengthKeyListener2 extends KeyAdapter
{
  final PromptTextField field;

  MaxLengthKeyListener2(PromptTextField textField)
  {
    field = textField;
  }

  public void keyTyped(KeyEvent event) {
    try {
      char c = event.getKeyChar();
      if ((c == '§') || (c == '±')) {
        event.consume();
        return;
      }

      String txt = PromptTextField.getTextField(field).getText();
      // The check runs before the key is inserted, so the longest text reachable by typing is 31
      // characters: at 30, one more key still gets through.
      if ((txt != null) && (txt.length() >= 31)) {
        event.consume();
        return;
      }

      PromptTextField.setHasText(field, true);
    }
    catch (Exception e)
    {
    }
  }

  public void keyReleased(KeyEvent event) {
    try {
      String txt = PromptTextField.getTextField(field).getText();
      // Blank text clears the has-text flag and, unless InfoPanel2.debug is set, returns without
      // calling textChanged.
      if ((txt == null) || (txt.trim().length() == 0)) {
        PromptTextField.setHasText(field, false);
        if (!InfoPanel2.debug) {
          return;
        }
      }
      field.textChanged();
    }
    catch (Exception e)
    {
    }
  }
}
