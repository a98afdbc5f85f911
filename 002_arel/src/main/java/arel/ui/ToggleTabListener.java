/*
 * Switches the main frame to its other tab: deselects the button held in arReff, shows that tab,
 * then stores and selects tabButton in arReff.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleTabListener implements ActionListener {
   final SeeUMainFrame frame;

   ToggleTabListener(SeeUMainFrame frame) {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.arReff.setSelected(false);
      this.frame.showTab();
      this.frame.arReff = this.frame.tabButton;
      this.frame.arReff.setSelected(true);
   }
}
