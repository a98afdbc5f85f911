/*
 * Passes every action event, whatever its source or command, to HistoryArea.removeSelectedItems
 * for the area given at construction.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Слушатель действия для области истории
 */
class HistoryAreaActionListener implements ActionListener {
	final HistoryArea area;
	HistoryAreaActionListener(HistoryArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent arg0) {
        HistoryArea.removeSelectedItems(area);		
	}
}
