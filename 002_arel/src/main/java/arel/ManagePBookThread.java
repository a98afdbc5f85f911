/*
 * Refreshes the ManagePBook list on a named background thread, ignoring any exception the refresh
 * throws.
 */
package arel;

class ManagePBookThread extends Thread
{
  final ManagePBook owner;

  ManagePBookThread(ManagePBook book, String threadName)
  {
    super(threadName);
    this.owner = book;
  }

  @Override
  public void run()
  {
    try
    {
      ManagePBook.refreshList(this.owner);
    }
    catch (Exception e)
    {
    }
  }
}
