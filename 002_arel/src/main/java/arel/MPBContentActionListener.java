/*
 * On each action event, reads the MPBContent check box's current selection and passes it to
 * MPBContent.applySelection for the same content.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MPBContentActionListener
  implements ActionListener
{
  final MPBContent owner;

  MPBContentActionListener(MPBContent content)
  {
    this.owner = content;
  }

  public void actionPerformed(ActionEvent event)
  {
    MPBContent.applySelection(this.owner, MPBContent.getCheckBox(this.owner).isSelected());
  }
}
