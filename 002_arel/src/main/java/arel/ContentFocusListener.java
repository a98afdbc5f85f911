package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContentFocusListener extends FocusAdapter {
   final MVCContent content;

   ContentFocusListener(MVCContent content) {
      this.content = content;
   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         MVCContent._access$500(this.content).setSelected(false);
         MVCContent._access$600(this.content).setSelected(true);
      } catch (Exception e) {
      }
   }
}
