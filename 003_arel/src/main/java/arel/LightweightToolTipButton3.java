/*
 * A button that enables lightweight tooltip popups on the shared ToolTipManager each time it
 * creates a tooltip; the owner is only stored.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton3 extends JButton
{
	final ButtonPanel2 owner;

	LightweightToolTipButton3(ButtonPanel2 buttonpanel2)
	{
		super();
		owner = buttonpanel2;
		
	}

	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
