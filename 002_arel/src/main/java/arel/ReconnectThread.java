/*
 * Thread that puts the login page into the matching state after a disconnect.
 */
package arel;

class ReconnectThread extends Thread
  {
    final SeeUApplication app;
    
    ReconnectThread(SeeUApplication appl)
    {
      app = appl;
    }
    
    @Override
    public void run() {
       // flowState is read once. At 0, disconnect reason 1 shows the lost-connection message and
       // reason 2 the signed-in-elsewhere message, each ending the run. Any other reason, or a
       // non-zero flowState, resets the login page to its pre-login state. Errors are printed.
       int fb=SeeUApplication.flowState;
      try {        
        if (fb == 0) {
          switch (SeeUApplication.getDisconnectReason(app)) {
          case 1: 
            SeeUApplication.getMainFrame(app).getLoginPage().showLostConnectionMessage();
            return;
          case 2: 
            SeeUApplication.getMainFrame(app).getLoginPage().showSignInFromAnotherComputerMessage();
            return;
          }
        }
        
        SeeUApplication.getMainFrame(app).getLoginPage().setPreloginState();
      }
      
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
