/*
 * Action listener that passes its Logger to the static Logger.handleAction on each event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoggerActionListener
  implements ActionListener
{
    LoggerActionListener( Logger logger1 )
    {
      super();
      logger = logger1;
    }

    public void actionPerformed( ActionEvent actionevent )
    {
      Logger.handleAction(logger);
    }

    final Logger logger;
}
