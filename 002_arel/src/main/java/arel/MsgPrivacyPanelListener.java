/*
 * Any action event marks the owning MsgPrivacyPanel as accepted through its static setAccepted,
 * always passing true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgPrivacyPanelListener implements ActionListener {

  final MsgPrivacyPanel panel;

  MsgPrivacyPanelListener(MsgPrivacyPanel msgprivacypanel) {
    super();
    this.panel = msgprivacypanel;
  }

  public void actionPerformed(ActionEvent actionevent) {
    MsgPrivacyPanel.setAccepted(this.panel,true);
  }
}
