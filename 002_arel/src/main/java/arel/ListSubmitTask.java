/*
 * Wraps one contact in a one-element list and passes it to the controller's contact handler for
 * submission. Failures are printed, not rethrown.
 */
package arel;

import java.util.ArrayList;

@SuppressWarnings("all")
class ListSubmitTask implements Runnable
{
  final Contact item;
  final SessionHolder owner;
  
  ListSubmitTask(SessionHolder owner, Contact item)
  {
    this.owner = owner;
    this.item = item;
  }
  
  public void run()
  {
    try
    {
      ArrayList searchList = new ArrayList();
      searchList.add(this.item);
      VideoCallController.getContactHandler().submitContacts(searchList);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
