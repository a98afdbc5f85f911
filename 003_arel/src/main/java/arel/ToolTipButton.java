/*
 * Gives ButtonPanel2 a JButton whose createToolTip turns on lightweight popups in the shared
 * ToolTipManager before building the tip; the switch is global and affects all later tooltips.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton extends JButton {

    final ButtonPanel2 owner;

    ToolTipButton(ButtonPanel2 target) {
        super();
        owner = target;
    }

    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
