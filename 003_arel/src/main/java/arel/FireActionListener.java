/*
 * Action listener that passes its EditPanel to the static EditPanel.fire on each event, ignoring
 * the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireActionListener
  implements ActionListener
{
    FireActionListener( EditPanel editpanel1 )
    {
      super();
      editpanel = editpanel1;
    }

    public void actionPerformed( ActionEvent actionevent )
    {
      EditPanel.fire(editpanel);
    }

    final EditPanel editpanel;
}
