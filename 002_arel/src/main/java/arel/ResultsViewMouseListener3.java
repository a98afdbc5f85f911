package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The header of the chat history list: a press marks the column, a release sorts by it.
 */
class ResultsViewMouseListener3 extends MouseAdapter {

	final ChatHistoryResultsPanel$ResultsView view;

	ResultsViewMouseListener3(ChatHistoryResultsPanel$ResultsView view) {
		this.view = view;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		ChatHistoryResultsPanel$ResultsView.accessColumnHeaderReleased(view, e.getPoint());
	}

	@Override
	public void mousePressed(MouseEvent e) {
		ChatHistoryResultsPanel$ResultsView.accessColumnHeaderPressed(view, e.getPoint());
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		ChatHistoryResultsPanel$ResultsView.accessColumnHeaderMouseEnterEvent(view);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ChatHistoryResultsPanel$ResultsView.accessColumnHeaderMouseExitEvent(view);
	}
}
