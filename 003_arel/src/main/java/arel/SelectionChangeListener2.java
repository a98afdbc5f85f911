/*
 * List selection listener that forwards each event, along with its InputPanel, to the static
 * InputPanel.handleSelectionChange.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener2
  implements ListSelectionListener
{
    SelectionChangeListener2( InputPanel inputpanel1 )
    {
      super();
      inputpanel = inputpanel1;
    }

    public void valueChanged( ListSelectionEvent listselectionevent )
    {
      InputPanel.handleSelectionChange( inputpanel, listselectionevent );
    }

    final InputPanel inputpanel;
}
