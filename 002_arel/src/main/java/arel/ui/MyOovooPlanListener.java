/*
 * Action listener that calls the main frame's onMyPlanClicked on every action event, ignoring the
 * event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyOovooPlanListener  implements ActionListener {

    final SeeUMainFrame frame;

    MyOovooPlanListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        frame.onMyPlanClicked();
    }
}
