/*
 * A button that turns on lightweight tooltip popups each time it creates a tooltip, then returns
 * the default JToolTip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Button whose tooltips are shown in lightweight popups.
 */
class LightweightTooltipButton extends JButton {
    final ActionController owner;

    LightweightTooltipButton(ActionController owner) {
        this.owner = owner;
    }

    @Override
    public JToolTip createToolTip() {
        // This setting belongs to the shared ToolTipManager, so it applies to every component's
        // tooltips, not only this button's.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);

        JToolTip jtp = super.createToolTip();

        return jtp;
    }
}
