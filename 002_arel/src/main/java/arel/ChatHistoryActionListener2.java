/*
 * On any action, asks the chat history's results panel to fire its remove-message action with a
 * null argument.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("all")
class ChatHistoryActionListener2
  implements ActionListener
{
  final ChatHistory history;
  
  ChatHistoryActionListener2(ChatHistory $history)
  {
    this.history = $history;
  }
  
  public void actionPerformed(ActionEvent evt)
  {
    ChatHistory.getChatHistoryResultsPanel(this.history).fireRemoveMessageAction(null);
  }
}
