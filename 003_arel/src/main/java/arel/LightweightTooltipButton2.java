/*
 * A button that holds its action target and switches the shared tooltip manager to lightweight
 * popups each time it creates a tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltipButton2 extends JButton
{
	//{{{ Instance variables
	final ActionTarget owner;
	//}}}

	//{{{ Constructor
	LightweightTooltipButton2(ActionTarget owner)
	{
		super();
		this.owner = owner;
	} //}}}
	
	//{{{ createToolTip() method
	@Override
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	} //}}}
}
