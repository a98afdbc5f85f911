/*
 * Focus listener for a FieldHost that toggles its two buttons as focus comes and goes, ignoring
 * any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusToggleListener extends FocusAdapter
{
  final FieldHost owner;
  
  FocusToggleListener(FieldHost owner)
  {
  this.owner=owner;
  }
  
  @Override
  public void focusGained(FocusEvent e)
  {
      try
        {
          // Gaining focus selects the first button and deselects the second.
          FieldHost.getFirstButton(this.owner).setSelected(true);
          FieldHost.getSecondButton(this.owner).setSelected(false);
        }
     catch(Exception e2) {}
    }
  
  @Override
  public void focusLost(FocusEvent fEvt)
  {
      try
      {
        // Losing focus clears only the first button and leaves the second as it is.
        FieldHost.getFirstButton(this.owner).setSelected(false);
        return;
      }
    catch(Exception e) {}
    }
}
