package arel;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import arel.registry.HistoryPhoneEntryInfo;

/**
 * The list renderer of SearchComboBox: a phone-history entry shows as its region code and number.
 */
class SearchComboRenderer extends DefaultListCellRenderer {

	final DialogPanel2 owner;

	SearchComboRenderer(DialogPanel2 owner) {
		super();
		this.owner = owner;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof HistoryPhoneEntryInfo) {
			HistoryPhoneEntryInfo entry = (HistoryPhoneEntryInfo) value;
			setText((entry.mRegionCode == null ? "" : entry.mRegionCode) + entry.mPhone);
		}
		return this;
	}

	// SearchComboBox
	void refresh() {
		repaint();
	}
}
