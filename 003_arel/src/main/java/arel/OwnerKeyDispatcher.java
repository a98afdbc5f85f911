/*
 * Global dispatcher hook that hands every key event to ContentModel.dispatchKey and returns false,
 * so normal dispatch continues afterwards.
 */
package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class OwnerKeyDispatcher implements KeyEventDispatcher 
{ 
    OwnerKeyDispatcher(ContentModel owner){super();this.owner=owner;}
	final ContentModel owner;
  public boolean dispatchKeyEvent(KeyEvent e) 
  {
	ContentModel.dispatchKey( owner, e);
	  return false;
  } 
 }
