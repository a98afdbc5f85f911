package arel;

import arel.ui.JRFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PresenceRequestItemListener
  implements ItemListener
{
  final PresenceRequestCard card;

  PresenceRequestItemListener(PresenceRequestCard card) {
    this.card = card;
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    boolean bool = AddContactCard.flag;
    
    // The button is cleared first, then enabled only while the getBtnBlock card's radio button is
    // selected.
    PresenceRequestCard.getChbBlockContact(this.card).setSelected(false);
    
    PresenceRequestCard.getChbBlockContact(this.card).setEnabled(PresenceRequestCard.getBtnBlock(this.card).getRadioButton().isSelected());
    
    // AddContactCard.flag is toggled only when the frame flag is set.
    if (JRFrame.sBranchFlag == true) {
      AddContactCard.flag = !bool;
    }
  }
}
