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
   * Any key release calls setParametersChanged with true, whatever the key.
   */
  public void keyReleased(KeyEvent keyEvent)
  {
    MsgConnectionPanel.setParametersChanged(this.panel, true);
  }
}
