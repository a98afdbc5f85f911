/*
 * A JButton whose tooltip creation first switches the shared ToolTipManager to lightweight popups;
 * that setting is global and stays on for every later tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightTipButton extends JButton {

    final PopupOwner owner;

    LightTipButton(PopupOwner owner) {
        super();
        this.owner = owner;
    }

    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
