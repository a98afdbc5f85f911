/*
 * Action listener that asks the main frame to start a video call with the selected contact on
 * every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameVCallListener implements ActionListener {

    final SeeUMainFrame frame;

    MainFrameVCallListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        frame.startVideoCallWithSelected();
    }
}
