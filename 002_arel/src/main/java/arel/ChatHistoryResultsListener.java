/*
 * Callback contract for chat history operations: find and get-all results with totals and a
 * lastBlockOfData flag, removal outcome, clearing for one contact or for all, save outcome, the
 * contact list and the message count.
 */
package arel;

import java.util.ArrayList;

public interface ChatHistoryResultsListener {
   void chatHistoryMessageFindResults(ArrayList<ChatHistoryMessage> messages, int totalMessages, long foundContactId, boolean lastBlockOfData);

   void chatHistoryMessageGetAll(ArrayList<ChatHistoryMessage> messages, int totalMessages, boolean lastBlockOfData);

   void chatHistoryMessagesRemoved(ArrayList<ChatHistoryMessage> messages, boolean success);

   void chatHistoryClearedForUser(String contactName);

   void chatHistoryClearedForAllUsers();

   void chatHistoryMessageSaved(boolean success);

   void chatHistoryGetAllContacts(ArrayList<String> contacts);

   void chatHistoryGetMessagesCount(int totalMessages);
}
