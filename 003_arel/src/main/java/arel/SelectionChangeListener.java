/*
 * Calls FontChooserDialog.onSelectionChanged for the stored dialog on every list selection event,
 * including those where getValueIsAdjusting() is still true.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener
        implements ListSelectionListener
{
    final FontChooserDialog list;

    SelectionChangeListener(FontChooserDialog list)
    {
        this.list = list;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        FontChooserDialog.onSelectionChanged(this.list);
    }
}
