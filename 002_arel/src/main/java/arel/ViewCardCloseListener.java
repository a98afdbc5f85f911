/*
 * Calls the stored ViewCard's onCloseClick on every action, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewCardCloseListener
  implements ActionListener
{
  final ViewCard viewCard;

  ViewCardCloseListener(ViewCard viewCard) {
    this.viewCard = viewCard;
  }
  
  public void actionPerformed(ActionEvent actionEvent)
  {
    this.viewCard.onCloseClick();
  }
}
