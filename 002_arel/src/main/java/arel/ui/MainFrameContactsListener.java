/*
 * Action listener that asks the main frame to show its contacts view on every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameContactsListener implements ActionListener {


    public void actionPerformed(ActionEvent actionevent) {
        frame.showContactsView();
    }

    final SeeUMainFrame frame;

    MainFrameContactsListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }
}
