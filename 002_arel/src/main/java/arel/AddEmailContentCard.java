package arel;

import java.awt.Image;

class AddEmailContentCard extends DataCard {
  private static final long serialVersionUID = 5269504863923881644L;
  final AddEmailContent outer;

  @Override
  public void updateDataCard() {
  }
  AddEmailContentCard(final AddEmailContent content, final String id, final String text, final Image image) {
  super(id, text, image);
  outer = content;
  }
}
