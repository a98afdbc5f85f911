/*
 * Button that switches the shared ToolTipManager to heavyweight tooltip popups whenever it creates
 * a tooltip; the setting applies to every component until changed again.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoPopupButton3 extends JButton {
    final ButtonPanel3 owner;
	NoPopupButton3(ButtonPanel3 owner) {
        this.owner = owner;
    }

    public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
		return super.createToolTip();
	}
}
