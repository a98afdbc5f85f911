/*
 * A button that, before each tooltip is built, tells the shared ToolTipManager to use lightweight
 * popups, a setting that applies to every component's tooltips; both references are only stored.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipButton6 extends JButton {
	final ButtonPanel4 parentPanel;
    final ToolbarPanel owner;
    
    TooltipButton6(ToolbarPanel ao, ButtonPanel4 aParentPanel)
    {
        owner = ao;
		parentPanel = aParentPanel;
    }
    
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
