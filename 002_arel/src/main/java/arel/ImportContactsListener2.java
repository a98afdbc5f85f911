package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each button action to ImportContactsTabPanel.callBackClicked for the panel given at
 * construction; the event itself is not read.
 */
class ImportContactsListener2
  implements ActionListener
{
  final ImportContactsTabPanel panel;
  
  ImportContactsListener2(ImportContactsTabPanel panelIn)
  {
    this.panel = panelIn;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    ImportContactsTabPanel.callBackClicked(this.panel);
  }
}
