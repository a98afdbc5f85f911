/*
 * OK-button action for a MessageBox: it records the result and then closes the box.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxOkListener implements ActionListener
{
	  final MessageBox box;
      
      MessageBoxOkListener(MessageBox messagebox)
      {
          box = messagebox;
      }
      
      @Override
      public void actionPerformed(ActionEvent actionevent)
      {
          // value is set before onCloseClick, so it already holds 1 when the closing code runs.
          box.value = 1;
          box.onCloseClick();
      }
}
