/*
 * Worker thread that enables the login button, then runs SeeUApplication.prepareLogin and
 * startLogin in that order, swallowing any exception.
 */
package arel.ui;

import arel.SeeUApplication;

class LoginPageLoaderThread extends Thread
{

  final LoginPage page;


  LoginPageLoaderThread(LoginPage loginPage, String s)
  {
    super(s);
    page = loginPage;
  }

  @Override
  public void run()
  {
    try
    {
      page.btnLogin.setEnabled(true);
      SeeUApplication.prepareLogin();
      SeeUApplication.startLogin();

    }
    catch (Exception exception)
    {
    }
  }
}
