/*
 * When the panel gains focus, selects its first button and clears its second so the pair ends in a
 * known state; any exception is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelectListener2 extends FocusAdapter
{
  final ClickablePanel owner;

  FocusSelectListener2(ClickablePanel paramClickablePanel)
  {
    super();
    this.owner = paramClickablePanel;
  }

  @Override
  public void focusGained(FocusEvent paramFocusEvent)
  {
    try
    {
      ClickablePanel.getFirstButton(this.owner).setSelected(true);
      ClickablePanel.getSecondButton(this.owner).setSelected(false);
    }
    catch (Exception localException)
    {
    }
  }
}
