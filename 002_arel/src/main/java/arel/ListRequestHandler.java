package arel;

import java.util.ArrayList;

class ListRequestHandler
  extends ListRequest
{
  final InviteContactsStore owner;
  
  ListRequestHandler(InviteContactsStore ownerIn, ArrayList list)
  {
    super(list);
    this.owner = ownerIn;
  }
  
  public void onRequestError(Exception e)
  {
    try
    {
      if (!Response.flowFlag) { if (getCallback() == null) return; }
      ((BooleanCallback)getCallback()).onResult(false);
    }
    catch (Exception e2)
    {
      e2.printStackTrace();
    }
  }
  
  public void requestComplite(Response response)
  {
    ((BooleanCallback)getCallback()).onResult(true);
    
    InviteContactsStore.writeUsers(this.owner, getUsers());
    InviteContactsStore.writeInBackground(this.owner, this.items);
  }
}
