/*
 * Drives a LineFormattedMessage that acts as a link: entering and leaving swap the message's
 * cursor between the hand and default cursors, and a release fires the click listener and raises
 * the inherited click counter. Each of these three handlers first checks
 * LineFormattedMessage.isLink(owner) and, when RDialog.currentState is 0, stops if cursorTarget is
 * disabled. Drag and move events do nothing.
 */
package arel.ui;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import arel.ClickCounterAdapter;

class LineFormattedMessageMouseHandler extends ClickCounterAdapter
  implements MouseMotionListener
{

  private LineFormattedMessage cursorTarget;
  LineFormattedMessage owner;
  private ActionListener clickListener;

  @Override
  public void mouseDragged(MouseEvent me)
  {
  }

  @Override
  public void mouseMoved(MouseEvent me)
  {
  }

  @Override
  public void mouseEntered(MouseEvent me)
  {
    // The state is read once before the try, so every check in this call sees the same value.
    int dialogState = RDialog.currentState;
    try
    {
      if (LineFormattedMessage.isLink(owner))
      {

        if ((dialogState == 0) && (!cursorTarget.isEnabled()))
          return;

        LineFormattedMessage.getMessage(owner).setCursor(LineFormattedMessage.getHandCursor(owner));
      }

    }
    catch (Exception exception)
    {
    }
  }

  @Override
  public void mouseExited(MouseEvent me)
  {
    int dialogState = RDialog.currentState;
    try
    {
      if (LineFormattedMessage.isLink(owner))
      {

        if ((dialogState == 0) && (!cursorTarget.isEnabled()))
          return;

        LineFormattedMessage.getMessage(owner).setCursor(LineFormattedMessage.getDefaultCursor(owner));
      }

    }
    catch (Exception exception)
    {
    }
  }

  @Override
  public void mouseReleased(MouseEvent me)
  {
    int dialogState = RDialog.currentState;
    try
    {
      if (LineFormattedMessage.isLink(owner))
      {

        if ((dialogState == 0) && (!cursorTarget.isEnabled()))
          return;

        if ((dialogState == 0) && (clickListener == null))
          return;

        // The listener is given a null event, so it must not read its ActionEvent argument.
        clickListener.actionPerformed(null);
        // The counter is raised only after the listener returns without throwing.
        super.incrementClicks();

      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  @Override
  protected void finalize()
    throws Throwable
  {

    try
    {
      clear();

    }
    finally
    {
      super.finalize();
    }
    return;
  }

  /**
   * Drops the listener and cursor target but leaves owner set; finalize runs it before the
   * superclass finalizer.
   */
  protected void clear()
  {
    try
    {

      clickListener = null;
      cursorTarget = null;

    }
    catch (Exception exception)
    {
    }
  }


}
