/*
 * Disables the record button and then asks the parent view to handle the record click, leaving
 * re-enabling the button to other code.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordButtonListener implements ActionListener{
    
    final VodControllerPanel panel;
    
    RecordButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
		panel.mRecButton.setEnabled(false);
		panel.mVodParent.onRecordClicked();
    }
}
