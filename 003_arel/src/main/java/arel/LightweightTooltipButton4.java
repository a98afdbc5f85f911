/*
 * A plain JButton holding an ActionPanel3 and a MainWindow that switches the shared ToolTipManager
 * to lightweight popups each time Swing creates its tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltipButton4 extends JButton
{

final ActionPanel3 listener;

/**
 * @param i
 */
LightweightTooltipButton4( ActionPanel3 i, MainWindow window )
	{
	super();
	listener = i;
	owner = window;
	}

final MainWindow owner;

/* (non-Javadoc)
 * @see javax.swing.JComponent#createToolTip()
 */
public JToolTip createToolTip( )
	{
	// The setting is global to ToolTipManager, so it also applies to other components' tooltips
	// until something changes it.
	ToolTipManager.sharedInstance().setLightWeightPopupEnabled( true );
	return super.createToolTip( );	
	}
}
