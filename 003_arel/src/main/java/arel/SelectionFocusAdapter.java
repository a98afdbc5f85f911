/*
 * Keeps three toggles in step with focus: gaining focus selects only the focus toggle, losing it
 * clears that toggle.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SelectionFocusAdapter extends FocusAdapter
{
    //{{{ Instance variables
    final EditPanel target;
    //}}}

    //{{{ SelectionFocusAdapter(EditPanel target) constructor
    SelectionFocusAdapter(EditPanel target)
    {
        this.target = target;
    }
    //}}}

    //{{{ focusGained(FocusEvent evt) method
    @Override
    public void focusGained(FocusEvent evt)
    {
        try
        {
            // Clears both other toggles and selects the focus toggle, so only one of the three is
            // on.
            EditPanel.getFirstOtherToggle(target).setSelected(false);
            EditPanel.getFocusToggle(target).setSelected(true);
            EditPanel.getSecondOtherToggle(target).setSelected(false);
        }
        catch(Exception ex) {}
    }
    //}}}

    //{{{ focusLost(FocusEvent evt) method
    @Override
    public void focusLost(FocusEvent evt)
    {
        try
        {
            // The other two toggles stay off, so none is selected after focus leaves.
            EditPanel.getFocusToggle(target).setSelected(false);
        }
        catch(Exception ex) {}
    }
    //}}}
}
