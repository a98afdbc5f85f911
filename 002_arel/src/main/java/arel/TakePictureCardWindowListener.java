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
    TakePictureCard._access$400(this.card);
    TakePictureCard._access$500(this.card);
    this.card.repaint();
    Refreshable r = TakePictureCard._access$600(this.card);
    if (ChangePictureCard.mode == 0)
    {
      if (r == null) {
        return;
      }
      r = TakePictureCard._access$600(this.card);
    }
    r.refresh();
  }
}
