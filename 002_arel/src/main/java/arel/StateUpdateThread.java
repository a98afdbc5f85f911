/*
 * Managed thread that runs an action timer's loop. It marks the timer started and active before
 * the loop, then clears the timer's thread reference and, after that, its started flag.
 */
package arel;

class StateUpdateThread extends ManagedThread{

  final ActionTimer timer;

  StateUpdateThread(ActionTimer actiontimer, String s)
  {
    super(s);
    timer = actiontimer;
  }

  public void run()
  {
    ActionTimer.setStarted(timer, true);
    ActionTimer.setActive(timer, true);
    ActionTimer.loopOf(timer);
    ActionTimer.setThread(timer, null);
    ActionTimer.setStarted(timer, false);
  }
}
