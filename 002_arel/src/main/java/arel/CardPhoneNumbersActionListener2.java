/*
 * Recomputes the mobile region code of a CardPhoneNumbers panel each time the watched component
 * fires an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardPhoneNumbersActionListener2 implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      CardPhoneNumbers.updateMobileRegionCode(this.panel);
   }

   final CardPhoneNumbers panel;


   CardPhoneNumbersActionListener2(CardPhoneNumbers panel) {
      this.panel = panel;
   }
}
