package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves over the header of the contact search's results table: the caption under the mouse lights up. */
class ResultsViewMouseMotionListener2 extends MouseMotionAdapter {

	final SearchResultsPanel.ResultsView view;

	ResultsViewMouseMotionListener2(SearchResultsPanel.ResultsView resultsview) {
		view = resultsview;
	}

	public void mouseMoved(MouseEvent mouseevent) {
		SearchResultsPanel.ResultsView.onColumnHeaderMouseEvent(view, mouseevent.getPoint());
	}
}
