/*
 * Sends each list selection change to ChatFontDialog.fontFamilyChanged for the stored dialog; the
 * selection event itself is not passed on.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ChatFontSelectionListener
  implements ListSelectionListener
{
  final ChatFontDialog dialog;

  ChatFontSelectionListener(ChatFontDialog dialog) {
    this.dialog = dialog;
  }
  
  public void valueChanged(ListSelectionEvent e)
  {
    ChatFontDialog.fontFamilyChanged(this.dialog);
  }
}
