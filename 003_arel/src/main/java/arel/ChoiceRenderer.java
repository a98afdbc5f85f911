package arel;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** ChoiceComboBox's list: each ChoiceItem with its icon and text. */
class ChoiceRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof ChoiceItem) {
			setIcon(((ChoiceItem) value).icon);
			setText(((ChoiceItem) value).text);
		}
		return this;
	}
}
