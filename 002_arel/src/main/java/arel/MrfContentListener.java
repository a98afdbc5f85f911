/*
 * Reloads the held MRFContent through MRFContent.reload whenever its source fires an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MrfContentListener implements ActionListener {
   final MRFContent content;

   MrfContentListener(MRFContent content) {
      this.content = content;
   }

   public void actionPerformed(ActionEvent event) {
      MRFContent.reload(this.content);
   }
}
