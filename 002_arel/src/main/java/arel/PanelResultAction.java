/*
 * Hands every action event, unchanged, to the result panel's resultActionPerformed, so the panel
 * decides what the control does.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelResultAction implements ActionListener
  {
    final MPBResultPanel panel;
    
    PanelResultAction(MPBResultPanel resultPanel)
    {
      panel = resultPanel;
    }
    
    public void actionPerformed(ActionEvent e) {
      panel.resultActionPerformed(e);
    }
  }
