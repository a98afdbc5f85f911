/*
 * A button held by a DialogPanel. Each time it creates a tooltip, it enables lightweight popups in
 * the shared ToolTipManager, which is a global setting.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton2 extends JButton
{
	final DialogPanel dialog;
	
	LightweightToolTipButton2(DialogPanel m)
    {
        super();
        
        this.dialog = m;
    }
	
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
