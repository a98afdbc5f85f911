/*
 * Forwards every action event, whatever its source, to the phone area's handleAction method.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener4 implements ActionListener {
   final PhoneArea area;

   PhoneAreaActionListener4(PhoneArea area) {
      this.area = area;
   }

   public void actionPerformed(ActionEvent event) {
      this.area.handleAction();
   }
}
