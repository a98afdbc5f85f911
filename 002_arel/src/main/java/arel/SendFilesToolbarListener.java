/*
 * On any action, toggles the dock window of the SendFilesPanel that the toolbar given at
 * construction refers to; the panel passed separately is kept in its own field.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendFilesToolbarListener implements ActionListener {

    final SendFilesPanel panel;
    final SendFilesPanel$Toolbar toolbar;

    SendFilesToolbarListener(SendFilesPanel$Toolbar sendfilestoolbar, SendFilesPanel sendfilespanel) {
        super();
        this.toolbar = sendfilestoolbar;
        this.panel = sendfilespanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        this.toolbar.panel.toggleDockWindow();
    }
}
