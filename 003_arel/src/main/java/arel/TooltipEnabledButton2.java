/*
 * Button that switches the shared ToolTipManager back to lightweight tooltip popups each time it
 * creates a tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipEnabledButton2 extends JButton {
    final ActionTarget3 owner;
	TooltipEnabledButton2(ActionTarget3 owner) {
        this.owner = owner;
    }

    public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
