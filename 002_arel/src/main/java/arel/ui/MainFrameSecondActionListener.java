/*
 * Forwards every action event, whatever its source, to the main frame's handleSecondAction method.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameSecondActionListener implements ActionListener {
   final SeeUMainFrame frame;

   MainFrameSecondActionListener(SeeUMainFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.handleSecondAction();
   }
}
