/*
 * Forwards every action event to the video call window's onRecordClicked handler without reading
 * the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallWindowRecordListener implements ActionListener {
    
     VideoCallWindowRecordListener(final VideoCallWindow wind) {
        window = wind;
    }

    public void actionPerformed(final ActionEvent actionevent) {
        window.onRecordClicked();
    }

    final VideoCallWindow window;
   
}
