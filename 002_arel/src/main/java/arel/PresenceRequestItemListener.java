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
    
    // The button is cleared first, then enabled only while the _access$600 card's radio button is
    // selected.
    PresenceRequestCard._access$500(this.card).setSelected(false);
    
    PresenceRequestCard._access$500(this.card).setEnabled(PresenceRequestCard._access$600(this.card).getRadioButton().isSelected());
    
    // AddContactCard.flag is toggled only when the frame flag is set.
    if (JRFrame.sBranchFlag == true) {
      AddContactCard.flag = !bool;
    }
  }
}
