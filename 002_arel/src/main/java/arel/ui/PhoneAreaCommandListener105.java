/*
 * Action listener that passes the fixed value 105 to the phone area's addDigit on every action.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaCommandListener105 implements ActionListener {

  final PhoneArea area;

  PhoneAreaCommandListener105(PhoneArea area) {
    super();
    this.area = area;
  }

  public void actionPerformed(ActionEvent e) {
    area.addDigit(105);
  }
}
