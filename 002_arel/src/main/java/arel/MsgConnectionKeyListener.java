/*
 * Marks a MsgConnectionPanel's parameters as changed on every key release, whether or not the text
 * really changed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgConnectionKeyListener extends KeyAdapter {
   @Override
   public void keyReleased(KeyEvent event) {
      MsgConnectionPanel.setParametersChanged(this.panel, true);
   }

   final MsgConnectionPanel panel;


   MsgConnectionKeyListener(MsgConnectionPanel panel) {
      this.panel = panel;
   }
}
