/*
 * When the watched component gains focus, this deselects the owner's first radio button and
 * selects the second. Any exception from those lookups is swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusListener6 extends FocusAdapter
{
    final EditorPanel owner;

    RadioFocusListener6(EditorPanel owner)
    {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e)
    {
        try
        {
        	EditorPanel.getFirstRadio(owner).setSelected(false);
        	EditorPanel.getSecondRadio(owner).setSelected(true);
        }
        catch (Exception ex)
        {
        }
    }
}
