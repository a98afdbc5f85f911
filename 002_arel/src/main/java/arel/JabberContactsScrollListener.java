/*
 * Repaints the contacts list only while the scrollbar value is still adjusting, as during a drag.
 * The final, non-adjusting change causes no repaint here, and any exception is swallowed.
 */
package arel;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class JabberContactsScrollListener implements AdjustmentListener
{
  final JabberContactsList owner;

  JabberContactsScrollListener(JabberContactsList list)
  {
    owner = list;
  }

  public void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
  {
    try
    {
      if (adjustmentevent.getValueIsAdjusting())
        owner.repaint();
    }
    catch (Exception exception)
    {
    }
  }
}
