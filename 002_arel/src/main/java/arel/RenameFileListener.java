/*
 * Forwards each action event to MRFRenameFile.onCancelClick, passing the rename-file component it
 * holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameFileListener
  implements ActionListener
{
  final MRFRenameFile file;

  RenameFileListener(MRFRenameFile renameFile)
  {
    this.file = renameFile;
  }

  public void actionPerformed(ActionEvent evt) {
    MRFRenameFile.onCancelClick(this.file);
  }
}
