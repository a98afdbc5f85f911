package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Button that switches the shared ToolTipManager to lightweight popups each time it creates a
 * tooltip. That setting is global, so it affects every component's tooltips.
 */
class LightweightToolTipButton7 extends JButton
  {
    final ActionTarget owner;
    
    LightweightToolTipButton7(ActionTarget owner)
    {
      this.owner =owner;
    }
    
    @Override
    public JToolTip createToolTip()
    {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
    }
  }
