/*
 * Button listener that runs MRFResultPanel.uploadSelected for its panel, whatever the event
 * carries.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFResultListener2 implements ActionListener {
    final MRFResultPanel panel;

    MRFResultListener2(MRFResultPanel mrfresultpanel) {
        this.panel = mrfresultpanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MRFResultPanel.uploadSelected(panel);
    }
}
