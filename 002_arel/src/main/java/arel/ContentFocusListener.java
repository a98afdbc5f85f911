/*
 * When the content gains focus, deselects the start-call button and selects the remove button. Any
 * exception, such as one from a null button, is ignored.
 */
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
         MVCContent.getBtnStartCall(this.content).setSelected(false);
         MVCContent.getBtnRemove(this.content).setSelected(true);
      } catch (Exception e) {
      }
   }
}
