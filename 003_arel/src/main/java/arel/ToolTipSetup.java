/*
 * Text field that turns on lightweight tooltip popups through the shared ToolTipManager before
 * each tooltip it creates. That setting applies to all components.
 */
package arel;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipSetup extends TextField
{
    ToolTipSetup( ActionPanel3 actionpanel31, MainWindow mainwindow )
    {
      super();
      actionpanel3 = actionpanel31;
      mainwindow11 = mainwindow;
    }

    @Override
    public JToolTip createToolTip()
    {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled( true );
      return super.createToolTip();
    }

    final ActionPanel3 actionpanel3;
    final MainWindow mainwindow11;
}
