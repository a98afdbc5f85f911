/*
 * Hover listener that forwards mouse-enter and mouse-exit on a component to the owning
 * NoResponseMessageBox's onMouseEntered and onMouseExited handlers.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoResponseHoverListener
  extends MouseAdapter
{
  final NoResponseMessageBox owner;
  
  NoResponseHoverListener(NoResponseMessageBox NRMB)
  {
    owner = NRMB;
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    NoResponseMessageBox.onMouseEntered(owner);
  }
  
  @Override
  public void mouseExited(MouseEvent evt) {
    NoResponseMessageBox.onMouseExited(owner);
  }
}
