/*
 * Forwards each action event to runCommand on the Logger it was built with, ignoring the event
 * itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener8
  implements ActionListener
{
    CommandActionListener8( Logger logger1 )
    {
      super();
      logger = logger1;
    }

    public void actionPerformed( ActionEvent actionevent )
    {
      logger.runCommand();
    }

    final Logger logger;
}
