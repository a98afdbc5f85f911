/*
 * On a toolbar action, disables the toolbar's send button and then refreshes the files of the
 * panel the toolbar holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
    final SendFilesPanel panel;
    final SendFilesPanel$Toolbar toolbar;

    ToolbarActionListener(SendFilesPanel$Toolbar toolbar, SendFilesPanel panel) {
        this.toolbar = toolbar;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        SendFilesPanel$Toolbar.sendButton(this.toolbar).setEnabled(false);
        // Uses the toolbar's own panel reference, not the panel field set in the constructor.
        SendFilesPanel.refreshFiles(this.toolbar.panel);
    }
}
