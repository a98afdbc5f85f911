package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class AddressBookPanelCaptionPanel extends JPanel {
  private static final long serialVersionUID = 1426874587400809661L;
  final AddressBookPanel outer;

  @Override
  public void paintComponent(final Graphics g) {
  try {
  super.paintComponent(g);
  if (AddressBookPanel.getCaptionBackground(outer) != null) {
  g.drawImage(AddressBookPanel.getCaptionBackground(outer), 0, 0, this.getWidth(), this.getHeight(), null);
  }
  } catch (final Exception exc) {
  }
  }
  AddressBookPanelCaptionPanel(final AddressBookPanel panel) {
  super();
  outer = panel;
  }
}
