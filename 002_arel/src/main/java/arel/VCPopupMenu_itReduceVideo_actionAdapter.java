package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCPopupMenu_itReduceVideo_actionAdapter
  implements ActionListener
{
  VCPopupMenu_itReduceVideo_actionAdapter(VCPopupMenu menu)
  {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent arg0) {
    menu.onReduceVideoWindow();
  }

  final VCPopupMenu menu;
}
