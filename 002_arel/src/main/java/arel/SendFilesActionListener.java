package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendFilesActionListener implements ActionListener {
    final SendFilesPanel$SendFilesController owner;

    SendFilesActionListener(SendFilesPanel$SendFilesController panel, SendFilesPanel sendFilesPanel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        SendFilesPanel.openFile(this.owner.panel);
    }
}
