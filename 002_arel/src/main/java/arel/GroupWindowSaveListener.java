/*
 * Calls onSave_Click on the captured GroupWindow for each action event, so the source control acts
 * as the window's save trigger.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GroupWindowSaveListener implements ActionListener {
    final GroupWindow groupWindow;

    GroupWindowSaveListener(GroupWindow groupWindow) {
        this.groupWindow = groupWindow;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        this.groupWindow.onSave_Click();
    }
}
