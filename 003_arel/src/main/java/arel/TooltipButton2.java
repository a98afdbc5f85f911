/*
 * Chat window button that, each time it creates a tooltip, switches the shared ToolTipManager to
 * lightweight popups, which affects every tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipButton2 extends JButton {
	final Chat.ChatTextWindow owner;

	TooltipButton2(Chat.ChatTextWindow owner) {
		this.owner = owner;
	}

	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		JToolTip jtooltip = super.createToolTip();
		return jtooltip;
	}
}
