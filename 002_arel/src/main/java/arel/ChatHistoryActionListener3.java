/*
 * Forwards every action event, together with the panel given at construction, to the static
 * ChatHistoryResultsPanel.handleAction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatHistoryActionListener3 implements ActionListener {
  final ChatHistoryResultsPanel panel;

  ChatHistoryActionListener3(ChatHistoryResultsPanel panel) {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
    ChatHistoryResultsPanel.handleAction(panel, e);
  }

}
