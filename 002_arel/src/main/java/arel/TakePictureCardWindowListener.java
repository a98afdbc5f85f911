/*
 * When the window first opens, resizes and validates the card's component tree, repaints it, and
 * then refreshes the card's listener.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

@SuppressWarnings("all")
class TakePictureCardWindowListener extends WindowAdapter
{
  final TakePictureCard card;
  
  TakePictureCardWindowListener(TakePictureCard card)
  {
    this.card = card;
  }
  
  @Override
  public void windowOpened(WindowEvent e)
  {
    TakePictureCard.resizeCard(this.card);
    TakePictureCard.validateCardTree(this.card);
    this.card.repaint();
    Refreshable r = TakePictureCard.getCardListener(this.card);
    // In mode 0 a missing listener ends the handler; otherwise refresh is called on whatever
    // getCardListener returned.
    if (ChangePictureCard.mode == 0)
    {
      if (r == null) {
        return;
      }
      r = TakePictureCard.getCardListener(this.card);
    }
    r.refresh();
  }
}
