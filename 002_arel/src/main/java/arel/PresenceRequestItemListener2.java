package arel;

import arel.ui.JRFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PresenceRequestItemListener2 implements ItemListener {
   public void itemStateChanged(ItemEvent event) {
      boolean altFlow = AddContactCard.flag;
      PresenceRequestCard._access$500(this.card).setSelected(false);
      PresenceRequestCard._access$500(this.card).setEnabled(PresenceRequestCard._access$700(this.card).getRadioButton().isSelected());
      if(altFlow) {
         JRFrame.flowFlag = !JRFrame.flowFlag;
      }
   }

   final PresenceRequestCard card;


   PresenceRequestItemListener2(PresenceRequestCard card) {
      this.card = card;
   }
}
