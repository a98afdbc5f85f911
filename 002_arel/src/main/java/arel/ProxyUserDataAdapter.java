/*
 * Copies proxy user name and password changes into the matching fields of the connection panel.
 */
package arel;

import arel.registry.ProxyUserDataListener;

class ProxyUserDataAdapter implements ProxyUserDataListener
  {
    final MsgConnectionPanel panel;
    
    ProxyUserDataAdapter(MsgConnectionPanel connectionPanel)
    {
      panel = connectionPanel;
    }
    
    public void proxuUserNameChanged(String userName)
    {
      // When SettingsPanel.guardFlag is 0, the field is updated only while the proxy type combo
      // has index 1 selected; with any other flag value it is always updated.
      if (SettingsPanel.guardFlag==0) {
      if (MsgConnectionPanel.getProxyTypeCombo(panel).getSelectedIndex() != 1) return;
      }
      MsgConnectionPanel.getProxyUserField(panel).setText(userName);
    }
    
    public void proxuUserPwdChanged(String pwd)
    {
      // The same rule as for the user name applies to the password field.
      if (SettingsPanel.guardFlag==0) {
      if (MsgConnectionPanel.getProxyTypeCombo(panel).getSelectedIndex() != 1) return;
      }
      MsgConnectionPanel.getProxyPasswordField(panel).setText(pwd);
    }
  }
