/*
 * On its own thread, switches the application's main window to the login view and starts sign-in
 * on the login page. It then tells SeeUApplication that sign-in has started; any exception is
 * printed and dropped.
 */
package arel;

class LoginViewThread extends Thread
{
  final StartupThread owner;

  LoginViewThread(StartupThread seeu)
    {
      this.owner = seeu;
    }

  @Override
  public void run()
    {
      try {
        SeeUApplication.getMainWindow(owner.adapter.application).showLoginView();
        SeeUApplication.getMainWindow(owner.adapter.application).getLoginPage().startSignIn();

        SeeUApplication.onSignInStarted();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
}
