/*
 * Disables the record button, not a stop button, and then passes the stop click on to the parent
 * view.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopButtonListener implements ActionListener{
    
    final VodControllerPanel panel;
    
    StopButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
		panel.mRecButton.setEnabled(false);
		panel.mVodParent.onStopClicked();
    }
}
