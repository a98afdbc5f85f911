package arel;

class LoginViewThread extends Thread
{
  final AppHolder owner;

  LoginViewThread(AppHolder seeu)
    {
      this.owner = seeu;
    }

  @Override
  public void run()
    {
      try {
        SeeUApplication.getMainWindow(owner.outer.application).showLoginView();
        SeeUApplication.getMainWindow(owner.outer.application).getLoginPage().startSignIn();

        SeeUApplication.onSignInStarted();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
}
