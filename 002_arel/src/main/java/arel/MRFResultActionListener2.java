/*
 * Forwards every action event from its source to the static handleAction of the MRF result panel
 * it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFResultActionListener2 implements ActionListener
{
    final MRFResultPanel panel;
    
    MRFResultActionListener2(final MRFResultPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        MRFResultPanel.handleAction(this.panel);
    }
}
