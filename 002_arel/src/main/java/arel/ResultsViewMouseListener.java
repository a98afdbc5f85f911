/*
 * Passes the pointer position of every mouse move over the chat history results view to that
 * view's column header handling.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ResultsViewMouseListener extends MouseMotionAdapter {

    final ChatHistoryResultsPanel$ResultsView view;

    ResultsViewMouseListener(ChatHistoryResultsPanel$ResultsView resultsView) {
        super();
        view = resultsView;
    }

    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
        ChatHistoryResultsPanel$ResultsView.accessColumnHeaderMouseEvent(view, mouseEvent.getPoint());
    }
}
