/*
 * Commits the host's input when Enter is typed while its input field has focus.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusEnterKeyAdapter extends KeyAdapter {
  FocusEnterKeyAdapter(ActionHost2 adaptee1)
  {
    adaptee = adaptee1;
  }

  public void keyTyped(KeyEvent keyEvent)
  {
    // Any exception from the focus check or the commit is swallowed, so typing never fails.
    try
    {
      if ((ActionHost2.getInputField(adaptee).hasFocus()) && (keyEvent.getKeyChar() == '\n'))
      {
        ActionHost2.commit(adaptee);
      }
    } catch (Exception ex)
    {
    }
  }

  private final ActionHost2 adaptee;
}
