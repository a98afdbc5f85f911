/*
 * Button that, each time it builds a tooltip, first disables lightweight popups on the shared
 * ToolTipManager, a setting that then holds for every tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoPopupButton4 extends JButton {
    final Dialog owner;

    NoPopupButton4(Dialog owner) {
        super();
        this.owner = owner;
    }

    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
        return super.createToolTip();
    }
}
