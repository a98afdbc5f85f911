package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckToggleListener implements ActionListener {
    final OptionsPanel2 owner;
    
    CheckToggleListener(OptionsPanel2 outer) {
        owner = outer;
    }
    
    public void actionPerformed(ActionEvent event) {
        OptionsPanel2.applySelection(owner,
                        OptionsPanel2.getCheckBox(owner).isSelected());
    }
}
