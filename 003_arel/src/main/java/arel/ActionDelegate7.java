/*
 * Swing action listener that hands every action event to ActionHandler.onPrimaryAction, passing
 * the handler it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate7 implements ActionListener
  {
    final ActionHandler owner;

    ActionDelegate7(ActionHandler owner)
    {
      this.owner =owner;
    }

    public void actionPerformed(ActionEvent e)
    {
      ActionHandler.onPrimaryAction(this.owner);
    }
  }
