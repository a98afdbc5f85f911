package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the static handleAction of the general message panel given at
 * construction.
 */
class MsgGeneralActionListener implements ActionListener
{
    final MsgGeneralPanel panel;
    
    MsgGeneralActionListener(final MsgGeneralPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        MsgGeneralPanel.handleAction(this.panel);
    }
}
