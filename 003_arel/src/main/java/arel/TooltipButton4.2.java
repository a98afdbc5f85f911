/*
 * Button that switches the shared ToolTipManager to lightweight tooltip popups whenever it creates
 * a tooltip, undoing a heavyweight setting another button may have left.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipButton4 extends JButton {
    final MainWindow owner;
    final ActionPanel3 owner2;
	TooltipButton4(ActionPanel3 owner2, MainWindow owner) {
        this.owner2 = owner2;
        this.owner = owner;
    }

	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
