/*
 * When focus arrives, deselects the owner's toggle; any exception, such as from a null toggle, is
 * swallowed.
 */
package arel;

import java.awt.event.FocusEvent;

class ResetSelectionOnFocus extends java.awt.event.FocusAdapter {
    
    final Constants owner;
    
    ResetSelectionOnFocus(Constants ao)
    {
        owner = ao;
    }
    
    public void focusGained(FocusEvent evt) {
        try {
            owner.toggle.setSelected(false);
        } catch (Exception e) {
        }
    }
}
