/*
 * Keeps a picture card in step with its component: a resize calls the card's static resize helper,
 * and becoming visible refreshes the card's view.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChangePictureCardListener extends ComponentAdapter{

  final ChangePictureCard card;

  ChangePictureCardListener(ChangePictureCard changepicturecard)
  {
    card = changepicturecard;
    
    
  }

  public void componentResized(ComponentEvent componentevent)
  {
    ChangePictureCard.resize(card);
    
    
    
  }

  public void componentShown(ComponentEvent componentevent)
  {
    card.updateView();
  }
}
