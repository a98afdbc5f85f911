package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the video message history: one list per kind of message (0 received, 1 sent,
 * 2 outbox, 3 draft); the table shows the list of the current kind, each cell holding the row's
 * MVMInfo for the column renderers.
 */
public class MVMResultModel extends AbstractTableModel
{
	private static final int COLUMNS = 5;

	private final ArrayList infoList = new ArrayList();
	private final ArrayList receivedList = new ArrayList();
	private final ArrayList sentList = new ArrayList();
	private final ArrayList outboxList = new ArrayList();
	private final ArrayList draftList = new ArrayList();
	private final ArrayList loaders = new ArrayList();
	private short typeMessages = 0;

	public MVMResultModel(ArrayList received)
	{
		setReceivedVODValues(received);
	}

	public static ArrayList getInfoList(MVMResultModel model)
	{
		return model.infoList;
	}

	public static ArrayList getLoaders(MVMResultModel model)
	{
		return model.loaders;
	}

	/** A row for a received message; with load set, a picture that is not at hand is fetched by a loader. */
	public static MVMInfo createInfo(MVMResultModel model, ReceivedMessageHistoryItem item, boolean load)
	{
		String from = item.getFromId() == null ? "" : item.getFromId();
		String name = from;
		Image image = null;
		Contact contact = ContactRegistry.getInstance().findContact(from);
		if (contact != null && contact.getContact() != null)
		{
			Contact2 entry = contact.getContact();
			if (entry.getDisplayName() != null && entry.getDisplayName().trim().length() > 0)
				name = entry.getDisplayName();
			image = entry.getImage();
		}
		MVMInfo info = new MVMInfo(item, name, name, image);
		if (image == null && load)
		{
			VMImageLoader loader = new VMImageLoader(model, from, info);
			synchronized (model.loaders)
			{
				model.loaders.add(loader);
			}
			loader.start();
		}
		return info;
	}

	private static MVMInfo createInfo(SentMessageHistoryItem item, short type)
	{
		String names = "";
		Image image = null;
		ArrayList to = item.getToId();
		if (to != null)
		{
			for (int i = 0; i < to.size(); i++)
			{
				String id = String.valueOf(to.get(i));
				String name = id;
				Contact contact = ContactRegistry.getInstance().findContact(id);
				if (contact != null && contact.getContact() != null)
				{
					Contact2 entry = contact.getContact();
					if (entry.getDisplayName() != null && entry.getDisplayName().trim().length() > 0)
						name = entry.getDisplayName();
					if (image == null)
						image = entry.getImage();
				}
				names = names.length() == 0 ? name : names + ", " + name;
			}
		}
		ArrayList emails = item.getEmailList();
		boolean emailOnly = (to == null || to.isEmpty()) && emails != null && !emails.isEmpty();
		if (emails != null)
		{
			for (int i = 0; i < emails.size(); i++)
				names = names.length() == 0 ? String.valueOf(emails.get(i)) : names + ", " + emails.get(i);
		}
		return new MVMInfo(item, names, names, image, type, emailOnly);
	}

	public void clearAllLoaders()
	{
		synchronized (loaders)
		{
			for (int i = 0; i < loaders.size(); i++)
				((Thread) loaders.get(i)).interrupt();
			loaders.clear();
		}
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
		return getMVMInfoAt(row);
	}

	public MVMInfo getMVMInfoAt(int row)
	{
		if (row < 0 || row >= infoList.size())
			return null;
		return (MVMInfo) infoList.get(row);
	}

	public short getTypeMessages()
	{
		return typeMessages;
	}

	public void setTypeMessages(short type)
	{
		typeMessages = type;
		fillInfoList();
	}

	private ArrayList listOf(short type)
	{
		switch (type)
		{
			case 0: return receivedList;
			case 1: return sentList;
			case 2: return outboxList;
			case 3: return draftList;
		}
		return new ArrayList();
	}

	private void fillInfoList()
	{
		infoList.clear();
		ArrayList items = listOf(typeMessages);
		for (int i = 0; i < items.size(); i++)
		{
			Object item = items.get(i);
			if (item instanceof ReceivedMessageHistoryItem)
				infoList.add(createInfo(this, (ReceivedMessageHistoryItem) item, true));
			else if (item instanceof SentMessageHistoryItem)
				infoList.add(createInfo((SentMessageHistoryItem) item, typeMessages));
		}
		Collections.sort(infoList, MessageComparator.getInstance());
		fireTableDataChanged();
	}

	private static void copy(ArrayList from, ArrayList to)
	{
		to.clear();
		if (from != null)
			to.addAll(from);
	}

	public void setValues(ArrayList received, ArrayList sent, ArrayList outbox, ArrayList draft)
	{
		copy(received, receivedList);
		copy(sent, sentList);
		copy(outbox, outboxList);
		copy(draft, draftList);
		fillInfoList();
	}

	public void setReceivedVODValues(ArrayList received)
	{
		copy(received, receivedList);
		fillInfoList();
	}

	public void setSentVODValues(ArrayList sent)
	{
		copy(sent, sentList);
		fillInfoList();
	}

	public void setOutboxVODValues(ArrayList outbox)
	{
		copy(outbox, outboxList);
		fillInfoList();
	}

	public void setDraftVODValues(ArrayList draft)
	{
		copy(draft, draftList);
		fillInfoList();
	}

	public int getNumReceivedMessages()
	{
		return receivedList.size();
	}

	public int getNumNotReadedReceivedMessages()
	{
		int count = 0;
		for (int i = 0; i < receivedList.size(); i++)
		{
			if (!((ReceivedMessageHistoryItem) receivedList.get(i)).isMessageReaded())
				count++;
		}
		return count;
	}

	public int getNumSentMessages()
	{
		return sentList.size();
	}

	public int getNumOutboxMessages()
	{
		return outboxList.size();
	}

	public int getNumDraftMessages()
	{
		return draftList.size();
	}

	public int getVMItemPosInList(String messageId)
	{
		for (int i = 0; i < infoList.size(); i++)
		{
			if (((MVMInfo) infoList.get(i)).getMessageId().equals(messageId))
				return i;
		}
		return -1;
	}

	public void setEnableMessageById(String messageId, boolean enable)
	{
		int row = getVMItemPosInList(messageId);
		if (row == -1)
			return;
		getMVMInfoAt(row).setEnabled(enable);
		fireTableRowsUpdated(row, row);
	}

	/** A click on a column's caption: sorts by it, the second click on the same column the other way. */
	public void sortResults(short column)
	{
		MessageComparator.getInstance().toggleSort(column);
		updateSoringVODHistoryList();
	}

	public void updateSoringVODHistoryList()
	{
		Collections.sort(infoList, MessageComparator.getInstance());
		fireTableDataChanged();
	}

	public short getCompareColumn()
	{
		return MessageComparator.getSortKey();
	}

	public boolean isAscendSort()
	{
		return !MessageComparator.getInstance().isReversed();
	}

	/** A contact's card changed: the rows that name it are built again. */
	public void userDataChanged(String userId)
	{
		fillInfoList();
	}
}
