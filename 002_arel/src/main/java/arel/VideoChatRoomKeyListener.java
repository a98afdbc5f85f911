/*
 * When MessageBox.flowFlag is false, Enter typed while the OK button has focus closes the message
 * with value 1.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VideoChatRoomKeyListener extends KeyAdapter
{
  final VideoChatRoomMessage owner;

  VideoChatRoomKeyListener(VideoChatRoomMessage message)
  {
    owner = message;
  }

  @Override
  public void keyTyped(KeyEvent keyevent)
  {
    boolean b = MessageBox.flowFlag;
    try
    {
      if ((owner.btnOK.hasFocus()) && (!b))
      {
        int i = keyevent.getKeyChar();
        if (i == 10)
        {
          // The value is stored before onCloseClick so the close handler sees 1. Consuming the
          // event keeps this Enter from reaching other listeners.
          owner.value = 1;
          keyevent.consume();
          owner.onCloseClick();
        }
      }
    }
    catch (Exception exception)
    {
    }
  }
}
