/*
 * A button whose tooltip creation switches the shared ToolTipManager to lightweight popups, a
 * global setting that affects all tooltips shown afterwards.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipOnButton extends JButton {
    final Owner owner;

    ToolTipOnButton(Owner owner) {
        this.owner = owner;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
        toolTipManager.setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
