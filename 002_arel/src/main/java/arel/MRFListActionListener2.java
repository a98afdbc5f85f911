package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFListActionListener2 implements ActionListener {
   final MRFList list;

   MRFListActionListener2(MRFList list) {
      this.list = list;
   }

   public void actionPerformed(ActionEvent event) {
      MRFList.refresh(this.list);
   }
}
