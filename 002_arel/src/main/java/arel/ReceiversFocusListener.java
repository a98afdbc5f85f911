/*
 * Disables the delete-receiver button whenever the receivers list loses focus; any exception
 * raised while doing so is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReceiversFocusListener extends FocusAdapter{

  final ListReceivers receivers;

  ReceiversFocusListener(ListReceivers listreceivers)
  {
    receivers = listreceivers;
    
    
  }

  public void focusLost(FocusEvent focusevent)
  {
    try
    {
        ListReceivers.getBtnDeleteReceiver(receivers).setEnabled(false);
    }
    catch (Exception exception)
    {
        return;
    }
  }
}
