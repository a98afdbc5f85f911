/*
 * Callbacks that a chat history view sends to its handler: search text edits, direction and column
 * clicks, find requests given as text or as an int and long pair, removal of messages, and
 * resetting the selected message text.
 */
package arel;

import java.util.ArrayList;

public abstract interface ChatHistoryOperationListener
{
  public abstract void onSearchTextUpdated(String paramText);

  public abstract void onSearchControllerDirectionClicked(int paramInt);

  public abstract void onSearchControllerColumnClicked();

  public abstract void onSearchControllerPreformFindClicked(String paramText);

  public abstract void onSearchControllerPreformFindClicked(int paramInt, long paramLong);

  public abstract void onChatHistoryMessagesRemoved(ArrayList<ChatHistoryMessage> paramArrayList, boolean paramBoolean);

  public abstract void setSelectedMessageTextDefault();
}
