/*
 * Action listener that forwards every action event to ChangePictureCard.onCancelClick for its
 * owning card, ignoring the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardPictureActionListener
  implements ActionListener
{
  final ChangePictureCard owner;
  
  CardPictureActionListener(ChangePictureCard CPC)
  {
    owner = CPC;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    ChangePictureCard.onCancelClick(owner);
  }
}
