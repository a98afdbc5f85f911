/*
 * A button that switches the shared ToolTipManager to lightweight popups whenever it creates a
 * tooltip; its dialog-panel owner is only stored.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipEnabledButton extends JButton
{
	final DialogPanel2 owner;

	TooltipEnabledButton(DialogPanel2 dialogpanel2)
	{
		super();
		owner = dialogpanel2;
		
	}

	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
