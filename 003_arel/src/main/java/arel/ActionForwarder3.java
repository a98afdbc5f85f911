/*
 * Forwards every action event to the owning ButtonController by calling its trigger method; the
 * event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder3 implements ActionListener
{final ButtonController owner;
  ActionForwarder3(ButtonController owner)
  {
      this.owner=owner;
  }
  
    /**
     * Invoked when an action occurs.
	 */
    public void actionPerformed(ActionEvent e)
    {
        owner.trigger();
    }            

}
