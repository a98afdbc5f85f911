/*
 * Resets the user status to 0, first on the main frame's application menu, then through the page's
 * onPriorityChanged.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageActionListener3
  implements ActionListener
{
  final LoginPage page;


  LoginPageActionListener3(LoginPage loginPage)
  {
    page = loginPage;
  }

  public void actionPerformed(ActionEvent event)
  {
    page.mMainFrame.changeUserStatusOnAppMenu(0);
    page.onPriorityChanged((byte)0);
  }
}
