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
   * Each action calls FavoritesButtonPanel.manageMessages. The event is not passed on.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    FavoritesButtonPanel.manageMessages(this.panel);
  }
}
