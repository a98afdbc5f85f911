/*
 * Passes mouse-move events to ChatHistoryResultsPanel$ResultsView.accessResultListMoved for its
 * view; mouse drags keep the adapter's empty default.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ResultsViewMouseMotionListener extends MouseMotionAdapter {
    final ChatHistoryResultsPanel$ResultsView view;

    ResultsViewMouseMotionListener(ChatHistoryResultsPanel$ResultsView resultsview) {
        super();
        view = resultsview;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        ChatHistoryResultsPanel$ResultsView.accessResultListMoved(view, mouseevent);
    }
}
