/*
 * Resolves a list of name strings to Contact objects on a named background thread and passes them
 * to the application's contact actions. Each name is looked up in the current AccountSession. When
 * no match exists, a fresh Contact is made from the string. The contact mode in AppConfig3 then
 * picks the action.
 */
package arel;

import java.util.ArrayList;

class ItemUploadThread extends NamedThread
{
  final ArrayList items;
  final MainWindow owner;

  ItemUploadThread(MainWindow paramMainWindow, String paramString, ArrayList paramArrayList)
  {
    super(paramString);
    this.owner = paramMainWindow;
    this.items = paramArrayList;
  }

  @Override
  public void run()
  {
    int i = MainWindow.guard;
    try
    {
      AccountSession localSettings = AccountSession.current();
      ArrayList localArrayList1 = null;
      for (int j = 0; j < this.items.size(); ++j)
      {
        String s = (String)this.items.get(j);
        Contact localContact = localSettings.findContact(s);
        if (i != 0)
          return;
        if (localContact == null)
          localContact = new Contact(s);
        if (localArrayList1 == null)
          localArrayList1 = new ArrayList();
        localArrayList1.add(localContact);
        if (i != 0)
          break;
      }
      // An empty item list leaves the result list null, so nothing is dispatched.
      if (localArrayList1 == null)
        return;
      // Mode 2 calls the contacts and mode 1 sends to them. Mode 3 opens a contact only when
      // exactly one was resolved, and any other mode does nothing.
      switch (AppConfig3.getInstance().getContactMode())
      {
        case 2:
          SeeUApplication.getContactActions().callContacts(localArrayList1);
          if (i == 0)
            return;
        case 1:
          SeeUApplication.getContactActions().sendToContacts(localArrayList1);
          if (i == 0)
            return;
        case 3:
          if (localArrayList1.size() == 1)
            SeeUApplication.getContactActions().openContact(localArrayList1);
          return;
        default:
          return;
      }
    }
    catch (Exception localException)
    {
    }
  }
}
