/*
 * Handles the result of an image upload request made for a ContactRegistry. On success it tells
 * the CheckDialog callback, gives the profile vCard the profile JID and a new presence revision,
 * caches it, and sends the vCard and then the presence. It then fires a CardSendEvent and passes
 * the image to handleImage. On error it shows the dialog's error and still passes the image on.
 */
package arel;

import java.awt.Image;

class ImageUploadHandler
  extends RequestBase2
{
  final Image image;
  final ContactRegistry controller;
  
  ImageUploadHandler(ContactRegistry cl, String id, Image img)
  {
    super(id);
    this.controller = cl;
    this.image = img;
  }
  
  public void onRequestError(Exception e)
  {
    e.printStackTrace();
    try
    {
      CheckDialog cb = (CheckDialog)getCallback();
      if (!ContactRegistry.flowFlag) {
        if (cb != null) cb.showError();
        this.controller.handleImage(this.image);
      }
    }
    catch (Exception ex) {}
  }
  
  public void requestComplite(Response response)
  {
    // The response is cast to RequestBase2 to test for success; a failed response falls through to
    // showing the callback's error, and returns quietly when no callback is set.
    Object target = (RequestBase2)response;
    if (!ContactRegistry.flowFlag) {
      if (((RequestBase2)target).isSuccess()) {
        try {
          CheckDialog cb = (CheckDialog)getCallback();
          if (cb != null) { cb.success();
          }
          VCard vCardOldToUse = ContactRegistry.getProfile(this.controller).getVCard();
          vCardOldToUse.setFrom(ContactRegistry.getProfile(this.controller).getJid());
          
          Presence presence = ContactRegistry.getProfile(this.controller).getPresence();
          presence.changeRevisionNumber();
          vCardOldToUse.setRevisionNumber(presence.getRevisionNumber());
          // The vCard is cached under the profile JID and the new revision before it is sent, so
          // the cache and the sent card carry the same revision.
          ContactRegistry.getVCardCache(this.controller).saveObject(0, ContactRegistry.getProfile(this.controller).getJid(), presence.getRevisionNumber(), vCardOldToUse);
          ContactRegistry.getConnection(this.controller).send(vCardOldToUse);
          // Clears the sender address on the profile's vCard again after it has been sent.
          vCardOldToUse.setFrom(null);
          ContactRegistry.getConnection(this.controller).send(presence);
          this.controller.fireEvent(new CardSendEvent(ContactRegistry.getProfile(this.controller), (byte)1));
          try
          {
            this.controller.handleImage(this.image);
          }
          catch (Exception ex2) {}
          return;
        }
        catch (Exception ex1)
        {
          return;
        }
      }
      target = getCallback();
    }
    CheckDialog cb = (CheckDialog)target;
    if (!ContactRegistry.flowFlag) { if (cb == null) return;
    }
    cb.showError();
  }
}
