/*
 * Reacts to chat client events. Incoming chat messages are handed to Chat.invokeLater, and
 * card-send events push presence changes into every open chat. For an unsent card, each chat hears
 * contactOnline when the contact is online and not away, or contactOffline when offline and away;
 * other combinations do nothing. For a sent card, each chat gets contactUpdated instead. Events
 * about the current user's own contact, or arriving with no open chats or no current user contact,
 * are ignored.
 */
package arel;

import java.util.Hashtable;
import java.util.Iterator;

final class ChatPresenceHandler extends ClientEventListener2 {

  @Override
  public void onChatMessage(JabberChatMessage message) {

    Chat.invokeLater(message);
  }

  @Override
  public void onCardSend(final CardSendEvent event) {

    try {
      
      Hashtable chats = Chat.getChats();
      if (chats == null || chats.isEmpty()) {
        return;
      }

      if (!event.isSent()) {

        Contact2 contact = event.getContact();
        
        // A null current user contact also returns here, so no chat is touched.
        if (Chat.getCurrentUserContact() == null || Chat.getCurrentUserContact().getId()
          .equalsIgnoreCase(contact.getId())) {
          return;
        }

        if (contact.isOnline() && !contact.isAway()) {

          //stops at the first chat equal to the previous one
          Chat ch = null;
          Iterator itr = Chat.getChats().values().iterator();
          while (itr.hasNext()) {

            Chat chat = (Chat) itr.next();
            if (ch != null && ch.equals(chat)) {
              break;
            }
            
            Chat.contactOnline(chat, contact);
            ch = chat;
          }
        }
        else if (!contact.isOnline() && contact.isAway()) {

          Chat ch = null;
          Iterator itr = Chat.getChats().values().iterator();
          while (itr.hasNext()) {

            Chat chat = (Chat) itr.next();
            if (ch != null && ch.equals(chat)) {
              break;
            }
            
            Chat.contactOffline(chat, contact);
            ch = chat;
          }
        }
        
        return;
      }

      Contact2 contact = event.getContact();
      
      if (Chat.getCurrentUserContact() == null) {
        return;
      }

      if (!Chat.getCurrentUserContact().getId().equalsIgnoreCase(contact.getId())) {
        
        Chat ch = null;
        Iterator itr = Chat.getChats().values().iterator();
        while (itr.hasNext()) {

          Chat chat = (Chat) itr.next();
          // Unlike the unsent branches, a repeated chat returns from the method instead of
          // breaking the loop, which has the same effect because nothing follows the loop.
          if (ch != null && ch.equals(chat)) {
            return;
          }
            
          Chat.contactUpdated(chat, contact);
          ch = chat;
        }
      }
      
    }catch (Exception ex) {
    }
    
  }

}
