package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
    final CursorOwner owner;
    
    SettingsActionListener(CursorOwner outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        CursorOwner.setMode(owner, (short) 0);
    }
}
