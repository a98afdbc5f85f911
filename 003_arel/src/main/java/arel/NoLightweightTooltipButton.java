/*
 * Button that switches the shared ToolTipManager to heavyweight popups each time it builds a
 * tooltip; the setting is global, so it affects later tooltips everywhere.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoLightweightTooltipButton extends JButton {


	final Dialog owner;


	NoLightweightTooltipButton(final Dialog owner) {
		super();
		this.owner = owner;
	}


	public JToolTip createToolTip() {
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
		final JToolTip ret = super.createToolTip();
		return ret;
	}


}
