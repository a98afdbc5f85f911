/*
 * Runs SeeUApplication.launch on its own thread, passing the application held by the owner's
 * adapter.
 */
package arel;

class AppStartThread extends Thread {
   final StartupThread owner;
   AppStartThread(StartupThread v) { owner = v; }
   public void run() {
                        SeeUApplication.launch(owner.adapter.application);

  }
}
