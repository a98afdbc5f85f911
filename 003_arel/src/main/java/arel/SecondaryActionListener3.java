package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes every action event to ActionHandler.onSecondaryAction for the
 * handler it was built with.
 */
class SecondaryActionListener3 implements ActionListener
  {
    final ActionHandler owner;
   
    SecondaryActionListener3(ActionHandler owner)
    {
      this.owner=owner;
  }
  
    public void actionPerformed(ActionEvent e)
    {
     ActionHandler.onSecondaryAction(owner);
     }
}
