package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgConnectionKeyReleaseHandler
  extends KeyAdapter
{
  final MsgConnectionPanel panel;

  MsgConnectionKeyReleaseHandler(MsgConnectionPanel panel) {
    this.panel = panel;
  }
  
  /**
   * Any key release calls _access$402 with true, whatever the key.
   */
  public void keyReleased(KeyEvent keyEvent)
  {
    MsgConnectionPanel._access$402(this.panel, true);
  }
}
