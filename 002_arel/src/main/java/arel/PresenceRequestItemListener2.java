/*
 * On any item change, unchecks the block-contact box and enables it only while the Ignore All
 * radio button is selected.
 */
package arel;

import arel.ui.JRFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PresenceRequestItemListener2 implements ItemListener {
   public void itemStateChanged(ItemEvent event) {
      boolean altFlow = AddContactCard.flag;
      PresenceRequestCard.getChbBlockContact(this.card).setSelected(false);
      PresenceRequestCard.getChbBlockContact(this.card).setEnabled(PresenceRequestCard.getBtnIgnoreAll(this.card).getRadioButton().isSelected());
      // When AddContactCard.flag is set, each item change also flips the shared JRFrame.flowFlag,
      // so two changes restore its value.
      if(altFlow) {
         JRFrame.flowFlag = !JRFrame.flowFlag;
      }
   }

   final PresenceRequestCard card;


   PresenceRequestItemListener2(PresenceRequestCard card) {
      this.card = card;
   }
}
