/*
 * A CachedLabelButton whose tooltip appears at the mouse's x position, 20 pixels above the
 * button's top edge, and always uses lightweight popups.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class TooltipLocationButton extends CachedLabelButton
{

final MainWindow owner;

/**
 * @param key
 * @param fbl
 * @param keyphrase
 */
TooltipLocationButton( MainWindow window, String key, String fbl, String keyphrase )
	{
	super( key, fbl, keyphrase );
	owner = window;
	}

/* (non-Javadoc)
 * @see javax.swing.JComponent#getToolTipLocation(java.awt.event.MouseEvent)
 */
public Point getToolTipLocation( MouseEvent e )
	{
	Point p = super.getToolTipLocation( e );
	try {
	// Falls back to a new point when the superclass gives none. The location is relative to the
	// button, so a mouse at x=35 places the tooltip at (35, -20).
	if( p == null )
		p = new Point( 0, 0 );
	// adjust point
	p.setLocation( e.getPoint( ).x, -20 );
	} catch( Exception ex )
		{}
	return p;
	}
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#createToolTip()
	 */
	public JToolTip createToolTip( )
		{
		// This switch is global to ToolTipManager, not limited to this button.
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled( true );
		return super.createToolTip( );	
		}
}
