/*
 * Submits the rename through MRFRenameFile.onSubmit when Enter (char 10) is typed while the input
 * field is enabled and MRFResultPanel.flowFlag is 0. The Enter event is not consumed, other keys
 * pass through, and exceptions are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MRFRenameKeyListener extends KeyAdapter
{
  final MRFRenameFile owner;

  MRFRenameKeyListener(MRFRenameFile renameFile)
  {
    owner = renameFile;
  }

  @Override
  public void keyTyped(KeyEvent keyevent)
  {
    try
    {
      if ((MRFRenameFile.getInputText(owner).isEnabled()) && (MRFResultPanel.flowFlag == 0))
      {
        int i = keyevent.getKeyChar();
        if (i == 10)
        {
          MRFRenameFile.onSubmit(owner);
        }
      }
    }
    catch (Exception exception)
    {
    }
  }
}
