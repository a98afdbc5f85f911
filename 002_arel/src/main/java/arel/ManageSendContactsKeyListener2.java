/*
 * Makes Enter act on the send-contacts dialog when ManageSendContacts.flowFlag is false. If the
 * send button is enabled, Enter sends; otherwise it cancels.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManageSendContactsKeyListener2 extends KeyAdapter
{
  final ManageSendContacts owner;

  ManageSendContactsKeyListener2(ManageSendContacts contacts)
  {
    owner = contacts;
  }

  @Override
  public void keyTyped(KeyEvent keyevent)
  {
    boolean b = ManageSendContacts.flowFlag;
    try
    {
      int i = keyevent.getKeyChar();
      if ((b) || (i == 10))
      {
        // With the flag true, every key is handled. A nonzero char sends and then also cancels,
        // because no return follows; char 0 only cancels.
        if ((b) ? (i != 0) : (ManageSendContacts.getBtnSend(owner).isEnabled()))
        {
          ManageSendContacts.onSendClick(owner);
          if (!b)
            return;
        }
        ManageSendContacts.onCancelClick(owner);
      }
    }
    catch (Exception exception)
    {
    }
  }
}
