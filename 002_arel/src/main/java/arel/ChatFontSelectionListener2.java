/*
 * Tells the ChatFontDialog that its font size changed on every list selection event. Adjusting
 * events are included, since getValueIsAdjusting is not checked.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ChatFontSelectionListener2 implements ListSelectionListener {
   public void valueChanged(ListSelectionEvent event) {
      ChatFontDialog.fontSizeChanged(this.dialog);
   }

   final ChatFontDialog dialog;


   ChatFontSelectionListener2(ChatFontDialog dialog) {
      this.dialog = dialog;
   }
}
