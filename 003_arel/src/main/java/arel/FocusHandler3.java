package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusHandler3 extends FocusAdapter
{
	
  final RadioGroup radioGroup;
  
  FocusHandler3(RadioGroup radiogroup){
    
    super();
    radioGroup = radiogroup;
  }
  
  public void focusGained(FocusEvent e) {
	  
    try {
    	
      RadioGroup.getFieldButton(radioGroup).setSelected(true);
      RadioGroup.getFirstButton(radioGroup).setSelected(false);
      RadioGroup.getSecondButton(radioGroup).setSelected(false);
    }
    catch(Exception _ex) {
    }
  }
}
