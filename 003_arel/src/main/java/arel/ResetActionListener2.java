package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener2 implements ActionListener {
   final OptionsPanel owner;

   ResetActionListener2(OptionsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      OptionsPanel.getToggleButton(this.owner).setSelected(false);
      OptionsPanel.getContent(this.owner).refresh();
      OptionsPanel.restoreState(this.owner, OptionsPanel.getSavedState(this.owner));
   }
}
