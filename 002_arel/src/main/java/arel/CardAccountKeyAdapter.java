package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardAccountKeyAdapter
    extends KeyAdapter {

  final CardAccountDetails owner;

  CardAccountKeyAdapter(CardAccountDetails owner) {
    this.owner = owner;
  }

  public void keyTyped(KeyEvent keyEvent) {
    try {
      char c = keyEvent.getKeyChar();
      // These two characters are always swallowed; they mark the owner edited only while DataCard.disabled is set.
      if (c == '\u00a7' || c == '\u00b1') {
        keyEvent.consume();
        if (DataCard.disabled) {
          CardAccountDetails.setDataChanged(owner, true);
          CardAccountDetails.setDisplayNameChanged(owner, true);
        }
      }
      else {
        CardAccountDetails.setDataChanged(owner, true);
        CardAccountDetails.setDisplayNameChanged(owner, true);
      }

      // input is limited to 32 characters
      if (CardAccountDetails.getDisplayNameField(owner).getText() != null &&
          CardAccountDetails.getDisplayNameField(owner).getText().trim().length() >= 32) {
        keyEvent.consume();
        Toolkit.getDefaultToolkit().beep();
      }
    }
    catch (Exception e) {
    }
  }
}
