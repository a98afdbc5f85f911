package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the notifications page's list: one {@link LanguageOption} a case (its picture, whether it
 * is shown, its name), the same row in each of the three columns.
 */
public class NotificationModel extends AbstractTableModel {

	private ArrayList currentResults = null;

	public NotificationModel(ArrayList values) {
		currentResults = values;
	}

	public int getRowCount() {
		return currentResults == null ? 0 : currentResults.size();
	}

	public int getColumnCount() {
		return 3;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return getNotificationInfoAt(rowIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public ArrayList getAllNotificationCases() {
		return currentResults;
	}

	public LanguageOption getNotificationInfoAt(int index) {
		if (currentResults == null || index < 0 || index >= currentResults.size()) {
			return null;
		}
		return (LanguageOption) currentResults.get(index);
	}

	public LanguageOption getNotificationInfoByKey(short key) {
		if (currentResults == null) {
			return null;
		}
		for (int i = 0; i < currentResults.size(); i++) {
			LanguageOption info = (LanguageOption) currentResults.get(i);
			if (info.getCode() == key) {
				return info;
			}
		}
		return null;
	}

	public void setValues(ArrayList values) {
		currentResults = values;
		fireTableDataChanged();
	}
}
