/*
 * Calls the rename-group window's onSave_Click for every action event it receives. The event
 * itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameGroupSaveListener implements ActionListener
{
    final RenameGroupWindow window;
    
    RenameGroupSaveListener(final RenameGroupWindow window) {
        this.window = window;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.window.onSave_Click();
    }
}
