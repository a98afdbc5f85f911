package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
    final ButtonController owner;
    
    ToolbarActionListener(ButtonController outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        ButtonController.performAction(owner);
    }
}
