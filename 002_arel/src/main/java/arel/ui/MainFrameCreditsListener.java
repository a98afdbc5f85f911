/*
 * Action listener that asks the main frame to show buy-credits billing on every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameCreditsListener implements ActionListener {

    final SeeUMainFrame frame;

    MainFrameCreditsListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        frame.showBuyCreditsBilling();
    }
}
