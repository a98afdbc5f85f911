package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserCardInfoKeyHandler
  extends KeyAdapter
{
  final UserCardInfo userCardInfo;

  UserCardInfoKeyHandler(UserCardInfo userCardInfo) {
    this.userCardInfo = userCardInfo;
  }
  
  public void keyTyped(KeyEvent e)
  {
    try {
      // With DataCard.disabled clear, Enter cancels only while getBtnCancel is enabled. With it
      // set, enabled stays 1 or 0, never 10, so nothing cancels.
      int enabled = UserCardInfo.getBtnCancel(this.userCardInfo).isEnabled() ? 1 : 0;
      if (!DataCard.disabled) {
        if (enabled != 0) {
          enabled = e.getKeyChar();
        }
        else
        {
          return;
        }
      }
      if (enabled == 10) {
        this.userCardInfo.onCancelClick();
      }
    }
    catch (Exception ignored) {}
  }
}
