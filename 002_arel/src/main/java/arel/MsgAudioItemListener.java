/*
 * Calls changeMicrophoneOption on the audio panel on every item state change, whether the item was
 * selected or deselected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MsgAudioItemListener implements ItemListener {
   final MsgAudioPanel panel;

   MsgAudioItemListener(MsgAudioPanel panel) {
      this.panel = panel;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      MsgAudioPanel.changeMicrophoneOption(this.panel);
   }
}
