/*
 * Button that switches the shared ToolTipManager to lightweight popups each time it builds a
 * tooltip; the setting is global, so it affects later tooltips everywhere.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltipButton5 extends JButton {


	final AudioPanel owner;


	LightweightTooltipButton5(final AudioPanel owner) {
		super();
		this.owner = owner;
	}


	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		final JToolTip ret = super.createToolTip();
		return ret;
	}


}
