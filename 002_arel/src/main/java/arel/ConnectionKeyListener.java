/*
 * Passes every typed key to MsgConnectionPanel.handleKeyTyped together with the panel's watched
 * field, which is fetched afresh at each event so a replaced field is picked up.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConnectionKeyListener extends KeyAdapter
  {
    final MsgConnectionPanel panel;
    
    ConnectionKeyListener(MsgConnectionPanel connectionPanel)
    {
      panel = connectionPanel;
    }
    
    @Override
    public void keyTyped(KeyEvent e)
    {
      MsgConnectionPanel.handleKeyTyped(panel, e, MsgConnectionPanel.getWatchedField(panel));
    }
  }
