package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class ChatHistoryResultsViewScrollPane extends JScrollPane {
    private static final long serialVersionUID = -318957323166536400L;
    final ChatHistoryResultsPanel$ResultsView view;

    ChatHistoryResultsViewScrollPane(ChatHistoryResultsPanel$ResultsView view, Component component) {
        super(component);
        this.view = view;
    }

    @Override
    public void paintComponent(Graphics g) {
        ChatHistoryResultsPanel$ResultsView.accessPaintHeader(view, g, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
