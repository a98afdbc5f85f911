/*
 * Makes a VideoMessage act as a play control: releasing the mouse calls onPlayClicked when the
 * play button is enabled, or whenever PopupMessage.flag is nonzero, and entering or leaving
 * switches between the theme's hover and default cursors.
 */
package arel;

import arel.ui.Theme;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoMessageMouseListener extends MouseAdapter {
	final VideoMessage message;
	
    VideoMessageMouseListener(VideoMessage videomessage) {
        message = videomessage;
    }
    
    public void mouseReleased(MouseEvent mouseevent) {
    	VideoMessage val_1 = message;
    	// The play button's enabled state gates the click, so releases over the message do nothing
    	// while the button is disabled.
    	if(PopupMessage.flag != 0 || VideoMessage.getBtnPlayMessage(message).isEnabled()) {
    		val_1 = message;
    		val_1.onPlayClicked();
    	}
    	
    }

    public void mouseEntered(MouseEvent mouseevent) {
    	VideoMessage val_1 = message;
    	Cursor val_2 = Theme.HOVER_CURSOR;
    	val_1.setCursor(val_2);
    }

    public void mouseExited(MouseEvent mouseevent) {
    	VideoMessage val_1 = message;
    	Cursor val_2 = Theme.DEFAULT_CURSOR;
    	val_1.setCursor(val_2);
    }
}
