/*
 * Reacts to an action event by disabling the panel's button and then passing the panel's
 * buttonPanel to ButtonPanel4.process.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDisableListener implements ActionListener
  {
    final ButtonPanel4 helper;
    final OwnerPanel panel;
   
    ActionDisableListener(OwnerPanel panel, ButtonPanel4 helper)
    {
      this.panel =panel;
      this.helper =helper;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      // The button is disabled before processing starts, so it is already off while process runs.
      OwnerPanel.getButton(panel).setEnabled(false);
      ButtonPanel4.process(panel.buttonPanel);
    }
  }
