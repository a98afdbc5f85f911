package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanelRolloverListener implements ActionListener
{
    final ActionHandler owner;
    
    ActionPanelRolloverListener(final ActionHandler owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        ActionHandler.resetState(this.owner);
        ActionHandler.getButton(this.owner).getModel().setRollover(false);
    }
}
