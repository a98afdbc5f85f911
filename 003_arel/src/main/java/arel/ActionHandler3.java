package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler3 implements ActionListener {
    final ActionTarget6 owner;
    
    ActionHandler3(ActionTarget6 outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        ActionTarget6.performAction(owner);
    }
}
