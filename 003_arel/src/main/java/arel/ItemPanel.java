package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that OwnerItemListener calls back into: written from that caller only. An item
 * change repaints it.
 */
class ItemPanel extends JPanel {

	static void onItemStateChanged(ItemPanel panel) {
		panel.repaint();
	}
}
