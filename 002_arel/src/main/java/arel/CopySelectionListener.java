/*
 * On any action, copies the whole text of the info item's mText field.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopySelectionListener implements ActionListener
{
    final InfoItem infoItem;
    
    CopySelectionListener(final InfoItem infoItem) {
        this.infoItem = infoItem;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        // Selecting everything first makes the copy that follows act on the full text rather than
        // on the user's current selection.
        this.infoItem.mText.selectAll();
        this.infoItem.mText.copy();
    }
}
