package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes any action to the panel's secondary handler, ignoring the event.
 */
class SecondaryActionListener3 implements ActionListener
  {
    final ActionPanel2 owner;
   
    SecondaryActionListener3(ActionPanel2 owner)
    {
      this.owner=owner;
  }
  
    public void actionPerformed(ActionEvent e)
    {
     ActionPanel2.onSecondaryAction(owner);
     }
}
