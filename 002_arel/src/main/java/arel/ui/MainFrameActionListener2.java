/*
 * Action listener that asks the main frame to add a new contact on every action event; the event
 * itself is not read.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameActionListener2 implements ActionListener {


    public void actionPerformed(ActionEvent actionevent) {
        frame.addNewContact();
    }

    final SeeUMainFrame frame;

    MainFrameActionListener2(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }
}
