package arel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

class FocusOnShowPanel extends JPanel {
  final DialerWindow owner;

  FocusOnShowPanel(DialerWindow owner, LayoutManager layoutManager) {
    super(layoutManager);
    this.owner = owner;
  }

  @Override
  public void setVisible(boolean param) {
    super.setVisible(param);
    if (param) {
      DialerWindow.getInputField(this.owner).requestFocus(false);
    }
  }

}
