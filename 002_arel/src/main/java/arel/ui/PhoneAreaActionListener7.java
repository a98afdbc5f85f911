package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener7 implements ActionListener {

    final PhoneArea phoneArea;

    PhoneAreaActionListener7(PhoneArea phoneArea) {
        this.phoneArea = phoneArea;
    }

    /**
     * Passes the fixed value 99 to PhoneArea.onButtonClicked on every action.
     */
    public void actionPerformed(ActionEvent ae) {
        PhoneArea.onButtonClicked(this.phoneArea, 99);
    }
}
