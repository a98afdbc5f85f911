/*
 * A button whose tooltip creation switches the shared ToolTipManager to heavyweight popups; the
 * setting is global, so it affects all later tooltips until changed.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipOffButton extends JButton {
    final TooltipHost host;

    ToolTipOffButton(TooltipHost tooltipHost) {
        this.host = tooltipHost;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
        toolTipManager.setLightWeightPopupEnabled(false);
        return super.createToolTip();
    }
}
