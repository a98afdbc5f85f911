package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionItemListener implements ItemListener {
    
    final OptionsPanel3 optionsPanel;
    
    SelectionItemListener(OptionsPanel3 optionspanel) {
        super();
        optionsPanel = optionspanel;
    } 
    
    public void itemStateChanged(ItemEvent itemevent) {
        
        boolean stubs = OptionsPanel3.guard;                
        OptionsPanel3.getSubOptionBox(optionsPanel).setSelected(false);
        OptionsPanel3.getSubOptionBox(optionsPanel).setEnabled(OptionsPanel3.getOptionGroup(optionsPanel).getEnableBox().isSelected());
        if(stubs) {
            
            Config2.steps++;            
        }
    }    
}
