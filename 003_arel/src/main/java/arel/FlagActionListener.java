/*
 * Action listener that sets the owner's flag to true through EnableOwner.setFlag on every event;
 * it never sets it false.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagActionListener implements ActionListener
  {
    final EnableOwner owner;
    
    FlagActionListener(EnableOwner owner)
  {
   this.owner=owner;
  }
    
    public void actionPerformed(ActionEvent e)
    {
      EnableOwner.setFlag(this.owner,true);
    }
  }
