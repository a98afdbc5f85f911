/*
 * A gate that lets one waiting thread through for each release: release clears pending and wakes
 * all waiters, and the first waiter to get the lock again sets pending back to true, so the rest
 * wait again.
 */
package arel;

public class ThreadGate
{
  private boolean pending;
  final UsageTracker owner;

  public ThreadGate(UsageTracker paramAppConstants)
  {
    this.owner = paramAppConstants;
    this.pending = true;
  }

  public synchronized void release()
  {
    this.pending = false;
    notifyAll();
  }

  public synchronized void await()
  {
    int i = UsageTracker.guardFlag;
    try {
      while (this.pending) {
        wait();
        // With a nonzero guardFlag, await returns after the first wake-up without re-arming the
        // gate.
        if (i != 0) {
          return;
        }
      }
      this.pending = true;
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
  }
}
