/*
 * Makes a CommunicationErrorPanel behave like a link: releasing the mouse over it calls the
 * panel's customer-support handler, and entering or leaving it switches between the theme's hover
 * and default cursors.
 */
package arel;

import arel.ui.Theme;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CommunicationErrorMouseListener extends MouseAdapter {
	final CommunicationErrorPanel panel;
	
    CommunicationErrorMouseListener(CommunicationErrorPanel communicationerrorpanel) {
        panel = communicationerrorpanel;
    }
    
    public void mouseReleased(MouseEvent mouseevent) {
    	try {
    		// An exception from the handler is dropped without any trace, unlike the cursor
    		// handlers below, which print the stack trace.
    		CommunicationErrorPanel.onCustomerSupportClicked(panel);
    	} catch (Exception obj1) {}
    }

    public void mouseEntered(MouseEvent mouseevent) {
    	try {
    		Cursor cursor = Theme.HOVER_CURSOR;
    		panel.setCursor(cursor);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    public void mouseExited(MouseEvent mouseevent) {
    	try {
    		Cursor cursor = Theme.DEFAULT_CURSOR;
    		panel.setCursor(cursor);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
}
