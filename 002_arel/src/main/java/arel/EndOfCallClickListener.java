/*
 * Ends a call from the full video call window by disabling the end-of-call button and then passing
 * the click to the button panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndOfCallClickListener implements ActionListener{
    
    EndOfCallClickListener(VideoCallFullWindow$ControllerWindow buttonPanel,
                               VideoCallFullWindow callWindow){
        this.buttonPanel = buttonPanel;
        this.outerWindow = callWindow;
    }
 
    public void actionPerformed(ActionEvent e) {
        // The button is disabled before forwarding so that it cannot be clicked again while the
        // end of call is handled.
        VideoCallFullWindow$ControllerWindow.accessEndOfCallButton(buttonPanel).setEnabled(false);
        buttonPanel.onEndOfCallClicked();
    }
    
    final VideoCallFullWindow outerWindow;
    final VideoCallFullWindow$ControllerWindow buttonPanel;    
}
