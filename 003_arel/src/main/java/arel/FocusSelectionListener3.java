/*
 * Focus listener that, when focus is gained, selects the owner's first choice and deselects the
 * second. Losing focus changes nothing, and any exception is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelectionListener3 extends FocusAdapter
{
  final ChoicePanel owner;
 
  FocusSelectionListener3(ChoicePanel owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void focusGained(FocusEvent focusEvent)
  {
      try
        {
          ChoicePanel.getFirstChoice(this.owner).setSelected(true);
          ChoicePanel.getSecondChoice(this.owner).setSelected(false);
        }
      catch(Exception exception)
        {
          /* empty */
        }
    }
}
