package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputLimitListener
    extends KeyAdapter {

  final ActionOwner owner;

  InputLimitListener(ActionOwner owner) {
    this.owner = owner;
  }

  public void keyTyped(KeyEvent keyEvent) {
    try {
      char c = keyEvent.getKeyChar();
      // These two characters are always swallowed; they mark the owner edited only in debug mode.
      if (c == '\u00a7' || c == '\u00b1') {
        keyEvent.consume();
        if (InfoPanel2.debug) {
          ActionOwner.setEdited(owner, true);
        }
      }
      else {
        ActionOwner.setEdited(owner, true);
      }

      // input is limited to 32 characters
      if (ActionOwner.getTextField(owner).getText() != null &&
          ActionOwner.getTextField(owner).getText().trim().length() >= 32) {
        keyEvent.consume();
        Toolkit.getDefaultToolkit().beep();
      }
    }
    catch (Exception e) {
    }
  }
}
