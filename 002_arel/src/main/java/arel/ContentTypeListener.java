package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentTypeListener implements ActionListener {
   final MVCList list;

   ContentTypeListener(MVCList list) {
      this.list = list;
   }

   public void actionPerformed(ActionEvent event) {
      this.list.setTypeContentCalls((short)1);
   }
}
