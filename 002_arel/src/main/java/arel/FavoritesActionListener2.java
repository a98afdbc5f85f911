package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FavoritesActionListener2
  implements ActionListener
{
  final FavoritesButtonPanel panel;

  FavoritesActionListener2(FavoritesButtonPanel panel) {
    this.panel = panel;
  }
  
  /**
   * Each action calls FavoritesButtonPanel._access$000. The event is not passed on.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    FavoritesButtonPanel._access$000(this.panel);
  }
}
