/*
 * Action listener that passes the fixed key code 97 to the PhoneArea's keyPressed on every action
 * event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaKeyAction implements ActionListener {

    final PhoneArea phoneArea;

    PhoneAreaKeyAction(PhoneArea phoneArea)
    {
        this.phoneArea = phoneArea;
    }

	public void actionPerformed(ActionEvent e) {
		phoneArea.keyPressed(97);
	}
}
