package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReduceVideoAction
  implements ActionListener
{
  ReduceVideoAction(VCPopupMenu menu)
  {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent arg0) {
    VCPopupMenu._access$300(menu);
  }

  final VCPopupMenu menu;
}
