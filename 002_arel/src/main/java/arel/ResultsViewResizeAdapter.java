package arel;

import java.awt.event.ComponentAdapter;

class ResultsViewResizeAdapter extends ComponentAdapter {
   final SearchResultsPanel.ResultsView view;

   ResultsViewResizeAdapter(SearchResultsPanel.ResultsView view) {
      this.view = view;
   }
}
