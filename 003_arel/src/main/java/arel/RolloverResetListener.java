package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RolloverResetListener implements ActionListener
{
    final ActionPanel2 owner;
    
    RolloverResetListener(final ActionPanel2 owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        ActionPanel2.resetState(this.owner);
        ActionPanel2.getButton(this.owner).getModel().setRollover(false);
    }
}
