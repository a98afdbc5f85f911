/*
 * Panel that moves keyboard focus to the owner's input field, obtained through
 * ActionTarget2.getInputField, every time it is made visible.
 */
package arel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

class FocusOnShowPanel extends JPanel {
  final ActionTarget2 owner;

  FocusOnShowPanel(ActionTarget2 owner, LayoutManager layoutManager) {
    super(layoutManager);
    this.owner = owner;
  }

  @Override
  public void setVisible(boolean param) {
    super.setVisible(param);
    if (param) {
      ActionTarget2.getInputField(this.owner).requestFocus(false);
    }
  }

}
