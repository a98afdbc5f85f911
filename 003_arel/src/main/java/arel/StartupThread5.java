/*
 * Sets the owner's started and running flags, runs its tick loop on this named thread, and
 * afterwards clears only the started flag.
 */
package arel;

class StartupThread5 extends NamedThread
{
  final TimedWorker owner;

  StartupThread5(TimedWorker paramTimedWorker, String paramString)
  {
    super(paramString);
    this.owner = paramTimedWorker;
  }

  @Override
  public void run()
  {
    TimedWorker.setStarted(this.owner, true);
    TimedWorker.setRunning(this.owner, true);
    TimedWorker.runTicks(this.owner);
    TimedWorker.setStarted(this.owner, false);
  }
}
