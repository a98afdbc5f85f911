/*
 * Turns mouse events on an ImageButton into state changes and a repaint of its icon, and on
 * release runs the button's action listener. Entering and exiting the button set and clear its
 * pressed flag, and pressing and releasing set and clear its hovered flag. Every handler swallows
 * exceptions, so a failing ImageButton call never reaches the event thread.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ButtonMouseListener3 implements MouseListener
{
  final ImageButton owner;
  
  ButtonMouseListener3(ImageButton owner)
  {
    this.owner = owner;
  }
  
  /**
   * Marks the owner hovered and redraws its icon at once, so the press shows before the mouse is
   * released.
   */
  public void mousePressed(MouseEvent ev)
  {
    try
    {
      ImageButton.setHovered(owner, true);
      ImageButton.refreshIcon(owner);
    }
    catch (Exception e)
    {
    }
  }
  
  public void mouseReleased(MouseEvent ev)
  {
    try
    {
      ImageButton.setHovered(owner, false);
      ImageButton.refreshIcon(owner);
      // The action fires only when a listener is set and isPressed holds. It receives a null
      // event, so listeners must not read their argument.
      if (ImageButton.getListener(owner) != null)
      {
        if (ImageButton.isPressed(owner))
        {
          ImageButton.getListener(owner).actionPerformed(null);
        }
      }
    }
    catch (Exception e)
    {
    }
  }
  
  public void mouseClicked(MouseEvent e)
  {
  }
  
  public void mouseEntered(MouseEvent ev)
  {
    try
    {
      ImageButton.setPressed(owner, true);
      ImageButton.refreshIcon(owner);
    }
    catch (Exception e)
    {
    }
  }
  
  public void mouseExited(MouseEvent ev)
  {
    try
    {
      ImageButton.setPressed(owner, false);
      ImageButton.setHovered(owner, false);
      ImageButton.refreshIcon(owner);
    }
    catch (Exception e)
    {
    }
  }
}
