/*
 * Sets preset 3 on the target SpeedPanel every time the attached control fires an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpeedPresetListener implements ActionListener {

   final SpeedPanel target;

   SpeedPresetListener(SpeedPanel target){

      this.target = target;
   }

   public void actionPerformed(ActionEvent e){

      target.setPreset((short)3);
   }
}
