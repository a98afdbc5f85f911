/*
 * Forwards every action event to ImportContactsTabPanel's static done-click handler for the panel
 * given at construction; the event itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportContactsTabActionListener
  implements ActionListener
{
  ImportContactsTabActionListener(ImportContactsTabPanel importcontactstabpanel)
  {
    panel = importcontactstabpanel;
  }

  public void actionPerformed(ActionEvent e)
  {
    ImportContactsTabPanel.callDoneClicked(panel);
  }

  final ImportContactsTabPanel panel;
}
