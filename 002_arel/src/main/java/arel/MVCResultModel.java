package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the call history: the calls of the shown kind (0 all, 1 incoming, 2 outgoing,
 * 3 missed), sorted as MVCInfoComparator says. A row's cells are its kind, then the call itself
 * for the contact, date and duration columns.
 */
public class MVCResultModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	static final int COLUMNS = 4;

	private final ArrayList<MVCInfo> all = new ArrayList<MVCInfo>();
	private final ArrayList<MVCInfo> rows = new ArrayList<MVCInfo>();
	private short view = 0;
	private final ResultModelListener cardListener = new ResultModelListener(this);

	public MVCResultModel() {
		ContactRegistry.getInstance().addListener(cardListener);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return COLUMNS;
	}

	public Object getValueAt(int row, int column) {
		MVCInfo info = getVideoCallInfoAt(row);
		if (info == null) {
			return null;
		}
		return column == 0 ? (Object) Short.valueOf(info.vcType) : info;
	}

	/** Whether a call is of the kind shown (0 all, 1 incoming, 2 outgoing, 3 missed). */
	static boolean isOfKind(MVCInfo info, short kind) {
		switch (kind) {
		case 1:
			return info.vcType == 1 || info.vcType == 4 || info.vcType == 7;
		case 2:
			return info.vcType == 2 || info.vcType == 5;
		case 3:
			return info.vcType == 3 || info.vcType == 6;
		default:
			return true;
		}
	}

	public void setInfos(ArrayList infos) {
		all.clear();
		for (int i = 0; infos != null && i < infos.size(); i++) {
			if (infos.get(i) instanceof MVCInfo) {
				all.add((MVCInfo) infos.get(i));
			}
		}
		refresh();
	}

	public ArrayList<MVCInfo> getAllInfos() {
		return new ArrayList<MVCInfo>(all);
	}

	public void setVCView(short kind) {
		view = kind;
		refresh();
	}

	public short getVCView() {
		return view;
	}

	public short getCompareColumn() {
		return MVCInfoComparator.getSortField();
	}

	public boolean isAscendSort() {
		return MVCInfoComparator.getInstance().isAscending();
	}

	/** Sorts by the column (again: the other way). */
	public void sortBy(short column) {
		MVCInfoComparator.getInstance().toggleSort(column);
		refresh();
	}

	public MVCInfo getVideoCallInfoAt(int row) {
		return row < 0 || row >= rows.size() ? null : rows.get(row);
	}

	public void removeMVCInfoList(ArrayList infos) {
		for (int i = 0; infos != null && i < infos.size(); i++) {
			all.remove(infos.get(i));
		}
		refresh();
	}

	public void clear() {
		all.clear();
		refresh();
	}

	public int count(short kind) {
		int n = 0;
		for (int i = 0; i < all.size(); i++) {
			if (isOfKind(all.get(i), kind)) {
				n++;
			}
		}
		return n;
	}

	@SuppressWarnings("unchecked")
	void refresh() {
		rows.clear();
		for (int i = 0; i < all.size(); i++) {
			if (isOfKind(all.get(i), view)) {
				rows.add(all.get(i));
			}
		}
		try {
			Collections.sort(rows, MVCInfoComparator.getInstance());
		} catch (Exception e) {
		}
		fireTableDataChanged();
	}

	public ResultModelListener getCardListener() {
		return cardListener;
	}

	/** A contact's card came: the rows show his name and picture again. */
	static void fireTableDataChanged(MVCResultModel model, CardSendEvent event) {
		model.fireTableDataChanged();
	}
}
