/*
 * Button holding an action panel and a main window; each time it creates a tooltip, it first
 * switches the shared tooltip manager to lightweight popups, and that setting applies to every
 * component's tooltips.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton6 extends JButton {
   final MainWindow editor;
   final ActionPanel3 model;

   LightweightToolTipButton6(ActionPanel3 actionPanel, MainWindow mainWindow) {
      super();
      this.model = actionPanel;
      this.editor = mainWindow;
   }

   @Override
   public JToolTip createToolTip() {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
   }
}
