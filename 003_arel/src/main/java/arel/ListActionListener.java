package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionListener implements ActionListener {
    final FontChooserDialog owner;
    
    ListActionListener(FontChooserDialog outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        FontChooserDialog.performAction(owner);
    }
}
