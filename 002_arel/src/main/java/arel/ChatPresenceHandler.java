package arel;

import java.util.Hashtable;
import java.util.Iterator;

final class ChatPresenceHandler extends ClientEventListener2 {

  @Override
  public void onChatMessage(JabberChatMessage message) {

    Chat._access$000(message);
  }

  @Override
  public void onCardSend(final CardSendEvent event) {

    try {
      
      Hashtable chats = Chat._access$100();
      if (chats == null || chats.isEmpty()) {
        return;
      }

      if (!event.isSent()) {

        Contact2 contact = event.getContact();
        
        if (Chat._access$200() == null || Chat._access$200().getId()
          .equalsIgnoreCase(contact.getId())) {
          return;
        }

        if (contact.isOnline() && !contact.isAway()) {

          //stops at the first chat equal to the previous one
          Chat ch = null;
          Iterator itr = Chat._access$100().values().iterator();
          while (itr.hasNext()) {

            Chat chat = (Chat) itr.next();
            if (ch != null && ch.equals(chat)) {
              break;
            }
            
            Chat._access$300(chat, contact);
            ch = chat;
          }
        }
        else if (!contact.isOnline() && contact.isAway()) {

          Chat ch = null;
          Iterator itr = Chat._access$100().values().iterator();
          while (itr.hasNext()) {

            Chat chat = (Chat) itr.next();
            if (ch != null && ch.equals(chat)) {
              break;
            }
            
            Chat._access$400(chat, contact);
            ch = chat;
          }
        }
        
        return;
      }

      Contact2 contact = event.getContact();
      
      if (Chat._access$200() == null) {
        return;
      }

      if (!Chat._access$200().getId().equalsIgnoreCase(contact.getId())) {
        
        Chat ch = null;
        Iterator itr = Chat._access$100().values().iterator();
        while (itr.hasNext()) {

          Chat chat = (Chat) itr.next();
          if (ch != null && ch.equals(chat)) {
            return;
          }
            
          Chat._access$500(chat, contact);
          ch = chat;
        }
      }
      
    }catch (Exception ex) {
    }
    
  }

}
