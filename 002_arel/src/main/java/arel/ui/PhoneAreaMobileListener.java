/*
 * Forwards any action to PhoneArea.onButtonClicked with code 101 for this area, ignoring the
 * event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaMobileListener
  implements ActionListener
{
  final PhoneArea area;


  PhoneAreaMobileListener(PhoneArea pa)
  {
    area = pa;
  }

  public void actionPerformed(ActionEvent ev)
  {
    PhoneArea.onButtonClicked(area, 101);
  }
}
