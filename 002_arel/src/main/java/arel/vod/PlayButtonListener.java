/*
 * Disables the play button before asking the parent view to play, so a second click is ignored
 * until something re-enables the button.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayButtonListener implements ActionListener{
    
    final VodControllerPanel panel;
    
    PlayButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
		panel.mPlayButton.setEnabled(false);
		panel.mVodParent.onPlayClicked();
    }
}
