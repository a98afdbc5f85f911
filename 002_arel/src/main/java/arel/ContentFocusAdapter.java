package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContentFocusAdapter extends FocusAdapter {
   final MPBContent content;

   ContentFocusAdapter(MPBContent content) {
      this.content = content;
   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         MPBContent.getTabOne(this.content).setSelected(false);
         MPBContent.getTabTwo(this.content).setSelected(true);
         MPBContent.getTabThree(this.content).setSelected(false);
      } catch (Exception e) {
      }

   }
}
