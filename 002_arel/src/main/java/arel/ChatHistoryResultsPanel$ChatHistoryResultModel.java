/*
 * Backs the chat history JTable with a list of ChatHistoryMessage rows shown in four columns:
 * subject, body, date text and the message object itself. setChatHistoryItems copies the incoming
 * list, flags messages of the given thread, sorts with the panel's makeComp comparator and fires a
 * table change; removal and lookup by timestamp walk the same list. Sort state lives in
 * mCurCompColumn and mIsAscendSort, and sortResults and setAscendSort keep these in step with
 * makeComp. Most branches also test the panel's shared flowFlag, and failures are caught so
 * callers get 0, -1 or null instead of an exception.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

class ChatHistoryResultsPanel$ChatHistoryResultModel extends AbstractTableModel {
    private static final long serialVersionUID = 6995015009161756456L;
    /**
     * Row list, one ChatHistoryMessage per row. It may be null, in which case getRowCount reports
     * 0 and getValueAt returns null.
     */
    private ArrayList results;
    /**
     * Index of the column the rows are ordered by. It starts at 2, the column that returns the
     * date text.
     */
    private short mCurCompColumn;
    private boolean mIsAscendSort;
    final ChatHistoryResultsPanel panel;

    public ChatHistoryResultsPanel$ChatHistoryResultModel(ChatHistoryResultsPanel panel, ArrayList results) {
        this.results = new ArrayList();
        mCurCompColumn = 2;
        mIsAscendSort = false;
        this.panel = panel;
        // Replaces the list made a few lines up, so passing null (as makeResultPanel does) leaves
        // the model empty until setChatHistoryItems is called.
        this.results = results;
    }

    public int getRowCount() {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            if(flag == 0 && results == null) {
                return 0;
            }
            return results.size();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public int getColumnCount() {
        return 4;
    }

    /**
     * Records the new sort column, tells the shared comparator to use it and reads back its
     * direction, then asks the panel's results object to react to the header click. The list
     * itself is not reordered here.
     */
    public void sortResults(short compColumn) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            mCurCompColumn = compColumn;
if(flag == 0) {
            if(results == null)
                return;
            panel.makeComp.setSortColumn(compColumn);
            // Direction is read from makeComp after setSortColumn, so the caption arrow follows
            // whatever direction the comparator settled on.
            mIsAscendSort = panel.makeComp.isAscending();
}
            if(flag != 0 || panel.results != null)
                panel.results.onSearchControllerColumnClicked();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Columns 0-2 return strings from the message. Column 3 returns the message itself, so
     * TestResultRow can render its summary and unread colour. Rows outside 0..size-1 and unknown
     * columns give null.
     */
    public Object getValueAt(int row, int column) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            if(row < 0) {
                return null;
            }
            if(flag != 0 || results == null)
                return null;
            if(results.size() <= row)
                return null;
            ChatHistoryMessage set = null;
            set = (ChatHistoryMessage)results.get(row);
            switch(column) {
            case 0: // '\0'
                return set.getSubject();

            case 1: // '\001'
                return set.getBody();

            case 2: // '\002'
                return set.getDateText();

            case 3: // '\003'
                return set;
            }
            return null;
        }
        catch(Exception ex) {
            return null;
        }
    }

    public ChatHistoryMessage getResultSetAt(int row) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            if(row < 0) {
                return null;
            }
            if(flag != 0 || results == null)
                return null;
            if(results.size() <= row)
                return null;
            ChatHistoryMessage set = null;
            set = (ChatHistoryMessage)results.get(row);
            return set;
        }
        catch(Exception ex) {
            return null;
        }
    }

    /**
     * Removes only the first entry that equals msg and has a non-null sender, then fires a full
     * data change. Entries whose sender is null are never matched.
     */
    public void removeChatHistoryItem(ChatHistoryMessage msg) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
if(flag == 0) {
            if(msg == null)
                return;
}
            if(msg.getSender() == null || results == null)
                return;
            ChatHistoryMessage curmsg = null;
            int i = 0;
            do {
                if(i >= results.size())
                    break;
                curmsg = (ChatHistoryMessage)results.get(i);
                if(flag != 0)
                    break;
                if(curmsg != null && curmsg.getSender() != null
                        && curmsg.equals(msg))
                {
                    results.remove(i);
                    fireTableDataChanged();
                    break;
                }
                i++;
            } while(flag == 0);
        }
        catch(Exception ex) { }
    }

    /**
     * Linear scan for the first row whose timestamp equals chatTime exactly. For example, with
     * timestamps 100, 200, 200 a search for 200 returns 1, and a search for 150 returns -1.
     */
    public int getRowByDate(long chatTime) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            ChatHistoryMessage curmsg = null;
            int i = 0;
            do {
                if(i >= results.size())
                    break;
                curmsg = (ChatHistoryMessage)results.get(i);
                if(flag != 0)
                    break;
                if(curmsg != null) {
                    long time = curmsg.getTimestamp();
                    // Three-way compare giving -1 when earlier, 0 when equal and 1 when later.
                    // Only 0 ends the scan.
                    int res = time >= chatTime ? time != chatTime ? 1 : 0 : -1;
                    if(res == 0)
                        return i;
                }
                i++;
            } while(flag == 0);
        }
        catch(Exception ex) { }
        return -1;
    }

    /**
     * Builds a fresh list from the argument, marks the messages whose thread id equals
     * forThreadId, then sorts and notifies listeners. A null or empty argument leaves the model
     * with no rows.
     */
    public void setChatHistoryItems(ArrayList results, String forThreadId) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
if(flag == 0) {
            // clear() empties the previous list object itself, so any other holder of that same
            // list sees it emptied too.
            if(this.results != null)
                this.results.clear();
            this.results = null;
            if(results != null && !results.isEmpty()) {
                this.results = new ArrayList();
                ChatHistoryMessage msg = null;
                int i = 0;
                do {
                    if(i >= results.size())
                        break;
                    msg = (ChatHistoryMessage)results.get(i);
                    if(flag != 0)
                        return;
                    // Mark the messages that belong to the given thread.
                    if(msg.getThreadId().equals(forThreadId))
                        msg.setCurrentThread(true);
                    this.results.add(msg);
                    i++;
                } while(flag == 0);
            }
}
            if(this.results != null)
                Collections.sort(this.results, panel.makeComp);
            fireTableDataChanged();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Changes only the model's record of the column. Unlike sortResults, it neither updates
     * makeComp nor reorders rows.
     */
    public void setCompareColumn(short column) {
        try {
            mCurCompColumn = column;
        }
        catch(Exception ex) { }
    }

    public short getCompareColumn() {
        return mCurCompColumn;
    }

    /**
     * Keeps the model's flag and the comparator's direction in step, so the caption arrow and the
     * row order agree.
     */
    public void setAscendSort(boolean isAscend) {
        try {
            mIsAscendSort = isAscend;
            panel.makeComp.setAscending(isAscend);
        }
        catch(Exception ex) { }
    }

    public boolean isAscendSort() {
        return mIsAscendSort;
    }

}
