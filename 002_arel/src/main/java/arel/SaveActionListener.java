/*
 * Calls MsgSettings.save for the bound settings panel whenever the attached control fires its
 * action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener
  {
    final MsgSettings settings;
    
    SaveActionListener(MsgSettings panel)
    {
      settings = panel;
    }
    
    public void actionPerformed(ActionEvent e) {
      MsgSettings.save(settings);
    }
  }
