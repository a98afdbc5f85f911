/*
 * Tracks the pointer over the search label. Entering or leaving first sets the controller's
 * hovered state, then runs its hover start or end hook, then repaints the label. Because the state
 * is set first, both the hook and the repaint see the new value.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelSearchHoverListener extends MouseAdapter
{
  final LabelSearchViewController owner;

  LabelSearchHoverListener(LabelSearchViewController controller)
  {
    owner = controller;
  }

  @Override
  public void mouseEntered(MouseEvent mouseevent)
  {
    LabelSearchViewController.setHovered(owner, true);
    LabelSearchViewController.onHoverStart(owner);
    LabelSearchViewController.getLabel(owner).repaint();
  }

  @Override
  public void mouseExited(MouseEvent mouseevent)
  {
    LabelSearchViewController.setHovered(owner, false);
    LabelSearchViewController.onHoverEnd(owner);
    LabelSearchViewController.getLabel(owner).repaint();
  }
}
