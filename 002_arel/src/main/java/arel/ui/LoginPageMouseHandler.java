package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hover cursor while the pointer is over the page and passes mouse releases to
 * the page's status-menu handler.
 */
class LoginPageMouseHandler
  extends MouseAdapter
{
  final LoginPage page;
  
  LoginPageMouseHandler(LoginPage paramLoginPage)
  {
    this.page = paramLoginPage;
  }
  
  @Override
  public void mouseExited(MouseEvent paramMouseEvent)
  {
    this.page.setCursor(Theme.NORMAL_CURSOR);
  }
  
  @Override
  public void mouseEntered(MouseEvent paramMouseEvent)
  {
    this.page.setCursor(Theme.HOVER_CURSOR);
  }
  
  @Override
  public void mouseReleased(MouseEvent paramMouseEvent)
  {
    this.page.onExtensionClicked(paramMouseEvent);
  }
}
