package arel;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Stands in for the missing outer panel of EditorKeyAdapter: written from that caller only. A panel holding
 * a table; its handlers repaint it.
 */
class ListFlags extends JPanel {

	private final JTable table = new JTable();

	ListFlags() {
		add(table);
	}

	static JTable getTable(ListFlags owner) {
		return owner.table;
	}

	static void handleKey(ListFlags owner, KeyEvent e) {
		owner.repaint();
	}
}
