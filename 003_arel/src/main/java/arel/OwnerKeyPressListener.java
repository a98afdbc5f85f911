/*
 * Routes every key press to FileDropList's static dispatcher, together with the list this listener
 * was built for.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OwnerKeyPressListener extends KeyAdapter
{
  final FileDropList owner;

  OwnerKeyPressListener(FileDropList fileDropList) {
    owner = fileDropList;
  }

  public void keyPressed(KeyEvent event) {
    FileDropList.dispatchKeyPress(owner, event);
  }
}
