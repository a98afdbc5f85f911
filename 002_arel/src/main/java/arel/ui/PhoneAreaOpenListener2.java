/*
 * Action listener that passes the value 103 to PhoneArea's static button handler for its area on
 * every action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaOpenListener2 implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        PhoneArea.onButtonClicked(area, 103);
    }

    final PhoneArea area; // outer

    PhoneAreaOpenListener2(PhoneArea phonearea) {
        area = phonearea;
    }
}
