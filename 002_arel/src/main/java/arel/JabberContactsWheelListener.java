/*
 * Scrolls the contacts list's vertical scroll bar by hand for unit wheel scrolls, adding the
 * wheel's unit count times the bar's unit increment to its current value; block scrolls and a null
 * contactsPanels do nothing.
 */
package arel;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class JabberContactsWheelListener implements MouseWheelListener {

	final JabberContactsList plusThis;
	JabberContactsWheelListener(JabberContactsList _c ) {
		super();
		plusThis = _c;
	}

	// **********************************************************************************
	public void mouseWheelMoved(MouseWheelEvent e) {
		try {
			if( plusThis.contactsPanels != null ) {
				Adjustable scrollable = plusThis.contactsPanels.getVerticalScrollBar();
				if( e.getScrollType() != MouseWheelEvent.WHEEL_UNIT_SCROLL ) return;
				// For example, 3 units with an increment of 16 moves the bar 48 down; a negative
				// count scrolls up.
				int unit = e.getUnitsToScroll() * scrollable.getUnitIncrement();
				scrollable.setValue( scrollable.getValue()+ unit );
			} 
		} catch (Exception ex ) {}
	}
	
}
