/*
 * Action listener that forwards each event, whatever its source or command, to
 * ActionDialog.onAction for its owning dialog.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder10 implements ActionListener
  {
    final ActionDialog owner;
    
    ActionForwarder10(ActionDialog owner)
    {
      this.owner =owner;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      ActionDialog.onAction(this.owner);
    }
  }
