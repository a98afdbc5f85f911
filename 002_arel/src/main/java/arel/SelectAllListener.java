/*
 * Passes the select-all checkbox's current state to onSelectAllClicked whenever the action fires,
 * so the selection follows the box.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener
  implements ActionListener
{
  final MRFContent content;
  
  SelectAllListener(MRFContent c)
  {
    this.content = c;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.content.onSelectAllClicked(MRFContent.getChbSelectAll(this.content).isSelected());
  }
}
