/*
 * Forwards a speaker button click to the parent view, and any exception thrown by that call is
 * caught and dropped here.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpeakerButtonListener implements ActionListener{
    
    final VodControllerPanel panel;
    
    SpeakerButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
    	try{
    		panel.mVodParent.onSpeackerClicked();
    	}catch(Exception ex){
    		
    	}
    }
}
