/*
 * Passes mouse events on the no-response message box to its static handlers: entering and leaving
 * call the hover handlers, and a release calls onVCSettingsClicked with the box.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoResponseMouseListener extends MouseAdapter
{
    final NoResponseMessageBox box;
    
    NoResponseMouseListener(final NoResponseMessageBox box) {
        super();
        this.box = box;
    }
    
    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        NoResponseMessageBox.onMouseEntered(this.box);
    }
    
    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        NoResponseMessageBox.onMouseExited(this.box);
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        NoResponseMessageBox.onVCSettingsClicked(this.box);
    }
}
