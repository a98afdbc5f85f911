/*
 * Forwards mouse presses and mouse entry to static access methods of
 * ChatHistoryResultsPanel$ResultsView, passing the view each time.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsViewMouseListener2 extends MouseAdapter {
    final ChatHistoryResultsPanel$ResultsView resultsView;

    ResultsViewMouseListener2(ChatHistoryResultsPanel$ResultsView resultsView) {
        this.resultsView = resultsView;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // The press handler also receives the event.
        ChatHistoryResultsPanel$ResultsView.accessResultListPressed(this.resultsView, event);
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        // Only the view is passed on entry; the event itself is dropped.
        ChatHistoryResultsPanel$ResultsView.accessColumnHeaderMouseEnterEvent(this.resultsView);
    }
}
