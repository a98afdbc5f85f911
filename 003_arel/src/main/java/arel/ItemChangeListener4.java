/*
 * Refreshes the action dialog through its static refresh method whenever a watched item is
 * selected or deselected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener4 implements ItemListener
{
    final ActionDialog dialog;
    
    ItemChangeListener4(final ActionDialog dialog) {
        this.dialog = dialog;
    }
    
    public void itemStateChanged(final ItemEvent itemEvent) {
        ActionDialog.refresh(this.dialog);
    }
}
