/*
 * Switches the main frame to its camera tab: deselects the button held in arReff, shows the camera
 * tab, then stores and selects the camera button in arReff.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleCameraTabListener implements ActionListener {
   final SeeUMainFrame frame;

   ToggleCameraTabListener(SeeUMainFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.arReff.setSelected(false);
      this.frame.showCameraTab();
      this.frame.arReff = this.frame.cameraTabButton;
      this.frame.arReff.setSelected(true);
   }
}
