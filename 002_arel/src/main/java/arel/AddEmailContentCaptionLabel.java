package arel;

import arel.ui.MessengerLabel;

import java.awt.Graphics;

class AddEmailContentCaptionLabel extends MessengerLabel {
  private static final long serialVersionUID = -4292031644257698100L;
  final AddEmailContent outer;

  @Override
  public void paintComponent(final Graphics g) {
  try {
  g.drawImage(outer.backgroundCaption, 0, 0, this.getWidth(), this.getHeight(), null);
  super.paintComponent(g);
  } catch(final Exception exc) {
  }
  }
  AddEmailContentCaptionLabel(final AddEmailContent content, final String id, final String name, final String appId) {
  super(id, name, appId);
  outer = content;
  }
}
