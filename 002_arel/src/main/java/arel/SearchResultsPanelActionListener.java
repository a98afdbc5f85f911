/*
 * Sends every action event to SearchResultsPanel's view-results handler for the panel given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchResultsPanelActionListener
  implements ActionListener
{
  SearchResultsPanelActionListener(SearchResultsPanel p)
  {
    panel = p;
  }

  public void actionPerformed(ActionEvent e)
  {
    SearchResultsPanel.onViewResultsClicked(panel);
  }

  final SearchResultsPanel panel;
}
