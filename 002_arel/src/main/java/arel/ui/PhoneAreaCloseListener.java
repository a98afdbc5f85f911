/*
 * Forwards any action to PhoneArea.onButtonClicked with code 100 for this area, ignoring the
 * event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaCloseListener
  implements ActionListener
{
  final PhoneArea area;


  PhoneAreaCloseListener(PhoneArea pa)
  {
    area = pa;
  }

  public void actionPerformed(ActionEvent ev)
  {
    PhoneArea.onButtonClicked(area, 100);
  }
}
