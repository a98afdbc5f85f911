/*
 * A JButton that switches the shared ToolTipManager to lightweight popups each time it builds a
 * tooltip. The manager is shared, so this setting applies to every component's tooltips.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightToolTipButton4 extends JButton
{
	final ArrowComboBoxUI ui;

	LightweightToolTipButton4(ArrowComboBoxUI ArrowComboBoxUI_this)
	{
		ui = ArrowComboBoxUI_this;
	}

	@Override
	public JToolTip createToolTip()
	{
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
