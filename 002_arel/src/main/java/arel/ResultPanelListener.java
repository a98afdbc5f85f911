/*
 * Passes each action event, together with the held MPBResultPanel, to that class's static
 * fireDialToOfficePhoneAction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelListener
  implements ActionListener
{
  final MPBResultPanel panel;

  ResultPanelListener(MPBResultPanel resultPanel)
  {
    this.panel = resultPanel;
  }

  public void actionPerformed(ActionEvent event) {
    MPBResultPanel.fireDialToOfficePhoneAction(this.panel, event);
  }
}
