/*
 * Forwards every action event to SearchContactContent.onAddContactClicked and ignores the event
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("all")
class SearchContactActionListener implements ActionListener
{
  final SearchContactContent content;
  
  SearchContactActionListener(SearchContactContent $content)
  {
    this.content = $content;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.content.onAddContactClicked();
  }
}
