/*
 * Action listener that passes its Config4 to the static Config4.dismiss on each event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissActionListener implements ActionListener
{
  DismissActionListener( Config4 config41 )
  {
    super();
    config4 = config41;
  }

  public void actionPerformed( ActionEvent actionevent )
  {
    Config4.dismiss(config4);
  }

  final Config4 config4;
}
