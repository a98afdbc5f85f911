/*
 * Relays the attribute list parsed from an XML reply to the target StringListCallback; on a
 * request error the target receives null, so it must treat null as failure.
 */
package arel;

import java.util.ArrayList;

class ListRequestCallback extends XmlRequest
{
  ListRequestCallback(RequestSender requestSender)
  {
    super();
    owner = requestSender;
  }

  @Override
  protected void onAttributesParsed(ArrayList<String> list) {
    ((StringListCallback)getTarget()).onItemsReceived(list);
  }

  @Override
  public void onRequestError(Exception ex) {
    ((StringListCallback)getTarget()).onItemsReceived(null);
  }

  final RequestSender owner;
}
