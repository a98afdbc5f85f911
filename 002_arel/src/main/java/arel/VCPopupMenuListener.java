package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action event calls onMinimizeWindow on the VCPopupMenu given at construction.
 */
class VCPopupMenuListener
  implements ActionListener
{
  final VCPopupMenu menu;
  
  VCPopupMenuListener(VCPopupMenu contrIn)
  {
    this.menu = contrIn;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.menu.onMinimizeWindow();
  }
}
