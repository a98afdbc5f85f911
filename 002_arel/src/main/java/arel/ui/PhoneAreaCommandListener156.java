/*
 * Action listener that passes the fixed value 156 to the phone area's addDigit on every action.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaCommandListener156 implements ActionListener {

  final PhoneArea area;

  PhoneAreaCommandListener156(PhoneArea area) {
    super();
    this.area = area;
  }

  public void actionPerformed(ActionEvent e) {
    area.addDigit(156);
  }
}
