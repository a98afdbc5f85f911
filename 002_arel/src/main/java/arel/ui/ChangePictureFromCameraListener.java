/*
 * Forwards every action event from its source, such as a button or menu click, to the main frame's
 * camera-based user-picture change.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePictureFromCameraListener implements ActionListener {
   final SeeUMainFrame frame;

   ChangePictureFromCameraListener(SeeUMainFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.changeUserPictureFromCamera();
   }
}
