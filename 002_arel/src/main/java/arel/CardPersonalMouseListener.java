/*
 * Swaps between the theme's hover and normal cursors as the pointer enters and leaves the personal
 * card, and passes each mouse release to CardPersonal.handleClick.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CardPersonalMouseListener extends MouseAdapter
{
  final CardPersonal owner;

  CardPersonalMouseListener(CardPersonal personal)
  {
    owner = personal;
  }

  @Override
  public void mouseEntered(MouseEvent mouseevent)
  {
    owner.setCursor(Theme.HOVER_CURSOR);
  }

  @Override
  public void mouseExited(MouseEvent mouseevent)
  {
    owner.setCursor(Theme.NORMAL_CURSOR);
  }

  /**
   * AWT delivers a release to the component where the press began, so a press on the card that is
   * released elsewhere still reaches handleClick.
   */
  @Override
  public void mouseReleased(MouseEvent mouseevent)
  {
     CardPersonal.handleClick(owner);
  }
}
