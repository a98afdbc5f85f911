/*
 * Action listener that resets the control panel on each action by setting its spinner value to 0
 * and its mode to byte 0.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener9 implements ActionListener {
   final ControlPanel owner;

   ResetActionListener9(ControlPanel panel) {
      this.owner = panel;
   }

   public void actionPerformed(ActionEvent event) {
      ControlPanel.getSpinner(this.owner).setValue(0);
      this.owner.setMode((byte) 0);
   }
}
