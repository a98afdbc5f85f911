/*
 * Opens the held MsgConnectionPanel's connection help link on every action, through the panel's
 * static openHelpConnectionLink.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgConnectionListener
  implements ActionListener
{
  final MsgConnectionPanel panel;

  MsgConnectionListener(MsgConnectionPanel connectionPanel)
  {
    this.panel = connectionPanel;
  }

  public void actionPerformed(ActionEvent event) {
    MsgConnectionPanel.openHelpConnectionLink(this.panel);
  }
}
