package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the static handleAction of the support message panel given at
 * construction.
 */
class MsgSupportActionListener implements ActionListener
{
    final MsgSupportPanel panel;
    
    MsgSupportActionListener(final MsgSupportPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        MsgSupportPanel.handleAction(this.panel);
    }
}
