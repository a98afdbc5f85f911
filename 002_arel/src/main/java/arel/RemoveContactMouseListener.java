/*
 * Switches the cursor of a RemoveContactMessageBox to the theme's hover cursor when the mouse
 * enters and back to the default cursor when it leaves. No exceptions are caught, so a failure in
 * setCursor propagates to the AWT event dispatch thread.
 */
package arel;

import arel.ui.Theme;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RemoveContactMouseListener extends MouseAdapter {
	final RemoveContactMessageBox box;
	
    RemoveContactMouseListener(RemoveContactMessageBox removecontactmessagebox) {
        box = removecontactmessagebox;
    }
    
    public void mouseEntered(MouseEvent mouseevent) {
    	Cursor cursor = Theme.HOVER_CURSOR;
    	box.setCursor(cursor);
    }

    public void mouseExited(MouseEvent mouseevent) {
    	Cursor cursor = Theme.DEFAULT_CURSOR;
    	box.setCursor(cursor);
    }
}
