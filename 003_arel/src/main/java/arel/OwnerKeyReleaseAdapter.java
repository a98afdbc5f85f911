/*
 * Forwards each key release on the panel to ActionPanel.handleKeyReleased with the event, so the
 * panel owns all handling.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OwnerKeyReleaseAdapter extends KeyAdapter 
{
	  OwnerKeyReleaseAdapter(ActionPanel owner){super();this.owner=owner;}
	  final ActionPanel owner;
  
     @Override 
	  public void keyReleased(KeyEvent e) 
	  {
		  ActionPanel.handleKeyReleased(owner, e);
	  }
}
