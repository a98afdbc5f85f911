package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the recorded calls list: the MRFInfo of each file of the view shown (0 the recorded
 * files, 1 the files still being processed), sorted as MRFComparator says; each cell holds the
 * row's MRFInfo for the column renderers.
 */
public class MRFResultModel extends AbstractTableModel
{
	private static final int COLUMNS = 5;

	private final ArrayList infoList = new ArrayList();
	private short view = 0;

	public MRFResultModel()
	{
		ContactRegistry.getInstance().addListener(new MRFResultListener(this));
	}

	public int getRowCount()
	{
		return infoList.size();
	}

	public int getColumnCount()
	{
		return COLUMNS;
	}

	public Object getValueAt(int row, int column)
	{
		return getMRFInfoAt(row);
	}

	public MRFInfo getMRFInfoAt(int row)
	{
		if (row < 0 || row >= infoList.size())
			return null;
		return (MRFInfo) infoList.get(row);
	}

	public short getMRFView()
	{
		return view;
	}

	/** Shows the given view's files. */
	public void setValues(short view, ArrayList infos)
	{
		this.view = view;
		infoList.clear();
		if (infos != null)
			infoList.addAll(infos);
		Collections.sort(infoList, MRFComparator.getInstance());
		fireTableDataChanged();
	}

	public ArrayList getInfoList()
	{
		return infoList;
	}

	public int getInfoPosition(String messageId)
	{
		for (int i = 0; i < infoList.size(); i++)
		{
			if (messageId != null && messageId.equals(((MRFInfo) infoList.get(i)).getMessageID()))
				return i;
		}
		return -1;
	}

	public void removeMRFInfoList(ArrayList infos)
	{
		infoList.removeIf(info -> infos.stream().anyMatch(removed -> removed == info));
		fireTableDataChanged();
	}

	public short getCompareColumn()
	{
		return MRFComparator.getSortField();
	}

	public boolean isAscendSort()
	{
		return MRFComparator.getInstance().isAscending();
	}

	/** A click on a column's caption: sorts by it, the second click on the same column the other way. */
	public void sortResults(short column)
	{
		MRFComparator.getInstance().sortBy(column);
		Collections.sort(infoList, MRFComparator.getInstance());
		fireTableDataChanged();
	}

	/** A participant's card changed: the rows are painted again with the new name. */
	public void _userDataChanged(Object userData)
	{
		fireTableDataChanged();
	}
}
