/*
 * Slider that turns on lightweight tooltip popups in the shared ToolTipManager each time it
 * creates a tooltip. The setting is global and affects every component's tooltips.
 */
package arel;

import arel.ui.RSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltipPanel
   extends RSlider
{
   LightweightTooltipPanel(AudioPanel audioPanel)
   {
      super();
      this.audioPanel = audioPanel;
   }

   @Override
   public JToolTip createToolTip()
   {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
   }

   final AudioPanel audioPanel;
}
