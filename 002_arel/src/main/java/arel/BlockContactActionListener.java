/*
 * Any action event sent to this listener calls BlockContactMessageBox.confirmBlock with the box it
 * was built for; the event itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlockContactActionListener implements ActionListener
{
  final BlockContactMessageBox owner;

  BlockContactActionListener(BlockContactMessageBox box)
  {
    owner = box;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
     BlockContactMessageBox.confirmBlock(owner);
  }
}
