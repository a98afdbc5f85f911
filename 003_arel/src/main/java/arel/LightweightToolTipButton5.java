/*
 * Turns on lightweight tooltip popups on the shared ToolTipManager each time this button creates a
 * tooltip. The setting is global, so it affects every component's tooltips afterwards.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton5 extends JButton {
	LightweightToolTipButton5(ActionPanel3 actionpanel3, MainWindow mainwindow) {
		this.owner2 = actionpanel3;
		this.owner = mainwindow;
	}

	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}

	final ActionPanel3 owner2;
	final MainWindow owner;
}
