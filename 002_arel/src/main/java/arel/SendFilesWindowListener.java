package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SendFilesWindowListener extends WindowAdapter {
    final SendFilesPanel panel;

    SendFilesWindowListener(SendFilesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        try {
            SendFilesPanel.getWindow(this.panel).setFocusableWindowState(true);
            SendFilesPanel.getWindow(this.panel).setFocusable(true);
            SendFilesPanel.getFirstField(this.panel).requestFocus();
        } catch (Exception ex) {
        }
    }

    @Override
    public void windowActivated(WindowEvent e) {
        try {
            SendFilesPanel.getWindow(this.panel).setFocusableWindowState(true);
            SendFilesPanel.getWindow(this.panel).setFocusable(true);
            SendFilesPanel.getSecondField(this.panel).requestFocus();
            SendFilesPanel.getWindow(this.panel).dispatchEvent(new WindowEvent(SendFilesPanel.getWindow(this.panel), 205));
            SendFilesPanel.getContentPanel(this.panel).onShowComponent();
        } catch (Exception ex) {
        }
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }
}
