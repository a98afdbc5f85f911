/*
 * Sends every action event to MsgReceivedFilesPanel.onOpenClicked for the held panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
  final MsgReceivedFilesPanel panel;
  
  PanelActionListener(MsgReceivedFilesPanel msgPanel) { panel = msgPanel; }
  
  public void actionPerformed(ActionEvent e) {
    MsgReceivedFilesPanel.onOpenClicked(panel);
  }
}
