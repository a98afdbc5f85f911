/*
 * Mouse handler for a VideoCallMessage: releases may run performAction, and entering or leaving
 * switches the cursor between Theme's hand and default cursors.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseListener extends MouseAdapter
{   
    final VideoCallMessage message;
 
    VideoCallMessageMouseListener(VideoCallMessage videocallmessage)
    {
        message = videocallmessage;
    }
    
    @Override
    public void mouseReleased(MouseEvent mouseevent)
    {
    	int flag = PopupMessage.checksDisabled;
    	boolean handled = VideoCallMessage.isHandled(message);
        if(flag == 0)
        {
            // Only the first release is handled
            if(handled)
            {
            	return;
            }
            // The message is marked handled before the button check, so a release while the action
            // button is disabled still uses up the single attempt.
            VideoCallMessage.setHandled(message, true);
            handled = VideoCallMessage.getActionButton(message).isEnabled();
        }
        // With PopupMessage.checksDisabled non-zero, the action runs only when isHandled already
        // reports true, and the mark is not changed.
        if(!handled) return;
	
        VideoCallMessage.performAction(message);
        return;
    }
    
    @Override
    public void mouseEntered(MouseEvent mouseevent)
    {
        message.setCursor(Theme.HAND_CURSOR);
    }

    @Override
    public void mouseExited(MouseEvent mouseevent)
    {
        message.setCursor(Theme.DEFAULT_CURSOR);
    }
}
