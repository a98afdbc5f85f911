/*
 * A JButton tied to a ButtonPanel3 that makes the shared ToolTipManager use heavyweight popups
 * whenever the button creates its tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoHeavyweightTooltipButton extends JButton
{

final ButtonPanel3 owner;

/**
 * @param panel
 */
NoHeavyweightTooltipButton( ButtonPanel3 panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see javax.swing.JComponent#createToolTip()
 */
public JToolTip createToolTip( )
	{
	ToolTipManager.sharedInstance().setLightWeightPopupEnabled( false );
	return super.createToolTip( );	
	}
}
