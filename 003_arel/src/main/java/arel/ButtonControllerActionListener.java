package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerActionListener implements ActionListener {
    final ButtonController owner;
    
    ButtonControllerActionListener(ButtonController outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        ButtonController.performAction(owner);
    }
}
