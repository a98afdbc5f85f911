/*
 * A button that turns on lightweight tooltip popups in the shared ToolTipManager whenever it
 * creates a tooltip. That setting is global, so it then applies to all tooltips.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton extends JButton
{
	final ToolbarPanel toolbar;
	final ButtonPanel4 buttonPanel;
	
	LightweightToolTipButton(ToolbarPanel m, ButtonPanel4 l)
    {
        super();
        
        this.toolbar = m;
        this.buttonPanel = l;
    }
	
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
