/*
 * When the watched component gains focus, selects the MFContent's primary button and deselects its
 * secondary one; any exception from these calls is swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MFContentFocusListener extends FocusAdapter
{
  final MFContent owner;

  MFContentFocusListener(MFContent content)
  {
    this.owner = content;
  }

  @Override
  public void focusGained(FocusEvent event)
  {
    try
    {
      MFContent.getPrimaryButton(this.owner).setSelected(true);
      MFContent.getSecondaryButton(this.owner).setSelected(false);
    }
    catch (Exception e)
    {
    }
  }
}
