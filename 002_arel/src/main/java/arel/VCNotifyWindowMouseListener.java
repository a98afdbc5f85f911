package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

@SuppressWarnings("all")
class VCNotifyWindowMouseListener extends MouseAdapter
{
  final VCNotifyWindow window;
  
  VCNotifyWindowMouseListener(VCNotifyWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    VCNotifyWindow._access$500(this.window);
  }
  
  @Override
  public void mouseExited(MouseEvent e)
  {
    VCNotifyWindow._access$600(this.window);
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    VCNotifyWindow._access$700(this.window);
  }
}
