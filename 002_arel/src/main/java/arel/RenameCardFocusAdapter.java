package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RenameCardFocusAdapter extends FocusAdapter {
   final RenameCard card;

   RenameCardFocusAdapter(RenameCard card) {
      this.card = card;
   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         RenameCard.getFirstRadio(this.card).setSelected(true);
         RenameCard.getSecondRadio(this.card).setSelected(false);
      } catch (Exception e) {
      }

   }

   @Override
   public void focusLost(FocusEvent event) {
      try {
         RenameCard.getFirstRadio(this.card).setSelected(false);
      } catch (Exception e) {
      }

   }
}
