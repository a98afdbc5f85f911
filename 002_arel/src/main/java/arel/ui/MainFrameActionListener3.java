/*
 * Forwards every action event, whatever its source, to the main frame's handleAction method.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameActionListener3 implements ActionListener {
   final SeeUMainFrame frame;

   MainFrameActionListener3(SeeUMainFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.handleAction();
   }
}
