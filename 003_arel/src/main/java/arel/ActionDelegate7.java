package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes any action to the panel's primary handler, ignoring the event.
 */
class ActionDelegate7 implements ActionListener
  {
    final ActionPanel2 owner;

    ActionDelegate7(ActionPanel2 owner)
    {
      this.owner =owner;
    }

    public void actionPerformed(ActionEvent e)
    {
      ActionPanel2.onPrimaryAction(this.owner);
    }
  }
