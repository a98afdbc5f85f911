/*
 * Action listener that passes the value 102 to PhoneArea's static button handler for its area on
 * every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaOpenListener implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        PhoneArea.onButtonClicked(area, 102);
    }

    final PhoneArea area;

    PhoneAreaOpenListener(PhoneArea phonearea) {
        area = phonearea;
    }
}
