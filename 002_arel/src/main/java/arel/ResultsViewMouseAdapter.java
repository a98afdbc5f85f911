/*
 * Passes mouse events on a SearchResultsPanel.ResultsView to its static column-header handlers.
 * Press and release send the pointer location, while exit sends only the view, with no point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsViewMouseAdapter extends MouseAdapter {
		final SearchResultsPanel.ResultsView view;

		ResultsViewMouseAdapter(SearchResultsPanel.ResultsView resultsview) {
			view = resultsview;
		}

		public void mouseReleased(MouseEvent mouseevent) {
			SearchResultsPanel.ResultsView.onColumnHeaderReleased(view, mouseevent.getPoint());
		}

		public void mousePressed(MouseEvent mouseevent) {
			SearchResultsPanel.ResultsView.onColumnHeaderPressed(view, mouseevent.getPoint());
		}

		public void mouseExited(MouseEvent mouseevent) {
			SearchResultsPanel.ResultsView.onColumnHeaderMouseExitEvent(view);
		}
	}
