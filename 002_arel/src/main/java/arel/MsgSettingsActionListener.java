package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgSettingsActionListener implements ActionListener {
   final MsgSettings settings;

   MsgSettingsActionListener(MsgSettings settings) {
      this.settings = settings;
   }

   public void actionPerformed(ActionEvent event) {
      MsgSettings.applySettings(this.settings);
   }
}
