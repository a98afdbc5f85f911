/*
 * Keeps the search results laid out by calling updateLayout both when the panel is resized and
 * whenever it is shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SearchResultsResizeListener extends ComponentAdapter
  {
    final SearchResultsPanel panel;
    
    SearchResultsResizeListener(SearchResultsPanel resultsPanel)
    {
      panel = resultsPanel;
    }
    
    @Override
    public void componentResized(ComponentEvent e) {
      panel.updateLayout();
    }
    
    @Override
    public void componentShown(ComponentEvent e) {
      panel.updateLayout();
    }
  }
