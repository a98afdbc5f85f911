/*
 * Forwards each componentShown event from the component it is registered on to the held NewAccount
 * instance's onShown method.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AccountShownAdapter extends ComponentAdapter {
  
  final NewAccount account;
  
  AccountShownAdapter(final NewAccount account) {
    
    super();
    this.account = account;
  }
  
  @Override
  public void componentShown(final ComponentEvent event) {
    
    account.onShown();
  }
}
