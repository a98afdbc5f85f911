/*
 * Calls the phone save panel's onInputChanged on every key typed and again on every key released,
 * so a single keystroke triggers it twice.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneSaveKeyListener extends KeyAdapter {
   final PhoneArea$PhoneSavePanel panel;
   final PhoneArea area;

   PhoneSaveKeyListener(PhoneArea$PhoneSavePanel panel, PhoneArea area) {
      this.panel = panel;
      this.area = area;
   }

   @Override
   public void keyTyped(KeyEvent event) {
      this.panel.onInputChanged();
   }

   @Override
   public void keyReleased(KeyEvent event) {
      this.panel.onInputChanged();
   }
}
