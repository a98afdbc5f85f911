/*
 * A plain button that holds its panel and window and, whenever Swing asks it for a tooltip,
 * switches tooltips to lightweight popups first.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ActionTooltipButton extends JButton
{
	//{{{ Instance variables
	final MainWindow model;
	final ActionPanel3 owner;
	//}}}

	//{{{ Constructor
	ActionTooltipButton(ActionPanel3 owner, MainWindow model)
	{
		super();
		this.owner = owner;
		this.model = model;
	} //}}}
	
	//{{{ createToolTip() method
	@Override
	public JToolTip createToolTip()
	{
		// This setting is global on the shared manager, so tooltips shown later by any component
		// use it too.
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	} //}}}
}
