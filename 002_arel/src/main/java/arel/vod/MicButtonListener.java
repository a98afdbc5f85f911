/*
 * Forwards a microphone button click to the parent view through the controller panel, without
 * changing any button state itself.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MicButtonListener implements ActionListener{
    
    final VodControllerPanel panel;
    
    MicButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
    	panel.mVodParent.onMicClicked();
    }
}
