/*
 * Runs AccountInfo.refresh for the given account on a separate thread rather than the caller's
 * thread.
 */
package arel;

class BackgroundThread extends Thread
{
  final AccountInfo owner;

  BackgroundThread(AccountInfo paramAccountInfo)
  {
    super();
    this.owner = paramAccountInfo;
  }

  @Override
  public void run()
  {
    AccountInfo.refresh(this.owner);
  }
}
