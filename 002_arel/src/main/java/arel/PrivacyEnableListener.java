/*
 * Marks the privacy panel as changed on any action from the control it listens to, without reading
 * the control's new value.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrivacyEnableListener implements ActionListener{

  final MsgPrivacyPanel panel;

  PrivacyEnableListener(MsgPrivacyPanel msgprivacypanel)
  {
    panel = msgprivacypanel;
    
    
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    MsgPrivacyPanel.setChanged(panel, true);
  }
}
