/*
 * Holds a results view but overrides no ComponentAdapter method, so every component event is
 * ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;

class ResultsViewListener extends ComponentAdapter {
   final ChatHistoryResultsPanel$ResultsView view;

   ResultsViewListener(ChatHistoryResultsPanel$ResultsView view) {
      this.view = view;
   }
}
