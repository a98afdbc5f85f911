/*
 * Button that turns on lightweight tooltip popups in the shared ToolTipManager each time it
 * creates a tooltip; the setting applies to every component.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton6 extends JButton
  {
    final MainWindow owner;
    final ActionPanel3 host;
    
    ToolTipButton6(ActionPanel3 host, MainWindow owner)
    {
      this.host =host;
      this.owner =owner;
    }
    
    @Override
    public JToolTip createToolTip()
    {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
    }
  }
