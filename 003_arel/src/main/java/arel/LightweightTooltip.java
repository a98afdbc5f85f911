/*
 * A CachedLabelButton that sets the shared ToolTipManager to lightweight popups each time it
 * creates a tooltip, a global setting affecting all components, then builds the default tooltip.
 */
package arel;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltip extends CachedLabelButton {
    final ButtonPanel4 source;
    final OwnerPanel owner;

    LightweightTooltip(OwnerPanel ownerPanel, String str, String str2, String str3, ButtonPanel4 buttonPanel4) {
        super(str, str2, str3);
        this.owner = ownerPanel;
        this.source = buttonPanel4;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
