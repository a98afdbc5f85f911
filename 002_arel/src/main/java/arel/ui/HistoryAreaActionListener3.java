/*
 * Calls updateHistoryList on the given history area for every action event, whatever its source.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryAreaActionListener3 implements ActionListener {
	final HistoryArea historyArea;

	HistoryAreaActionListener3(HistoryArea area) {
		historyArea=area;
	}
	
	public void actionPerformed(ActionEvent e) {
		historyArea.updateHistoryList();
	}

}
