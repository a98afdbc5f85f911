package arel;

import java.util.ArrayList;

/**
 * Finishes a list request for a RequestSender: an error reports false to the BooleanCallback, and
 * success reports true, then writes the users and items through the owner.
 */
class ListRequestHandler
  extends ListRequest
{
  final RequestSender owner;
  
  ListRequestHandler(RequestSender ownerIn, ArrayList list)
  {
    super(list);
    this.owner = ownerIn;
  }
  
  public void onRequestError(Exception e)
  {
    try
    {
      // With no callback registered, the error is dropped.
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
    
    RequestSender.writeUsers(this.owner, getUsers());
    RequestSender.writeInBackground(this.owner, this.items);
  }
}
