/*
 * Action listener that asks the main frame to show its settings view on every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameSettingsListener implements ActionListener {


    public void actionPerformed(ActionEvent actionevent) {
        frame.viewSettings();
    }

    final SeeUMainFrame frame;

    MainFrameSettingsListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }
}
