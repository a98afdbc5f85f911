/*
 * Forwards each action event to the static ActionHandler.onAction for the handler bound at
 * construction; the event object itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener
  {
    final ActionHandler handler;
    
    ActionForwarder(ActionHandler actionHandler)
    {
      handler = actionHandler;
    }
    
    public void actionPerformed(ActionEvent e) {
      ActionHandler.onAction(handler);
    }
  }
