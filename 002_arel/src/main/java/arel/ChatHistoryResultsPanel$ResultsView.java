/*
 * Builds and drives the chat history results table inside the panel. It creates the model, table,
 * header renderers and scroll pane, adds the header and scroll pane to the panel's searchPaneCntr,
 * and routes mouse events from listener classes through the static access methods to private
 * handlers. Header presses, moves and releases update caption press and rollover state and can
 * sort by the date column; moves over the body set tooltips; a popup trigger opens the panel's
 * popup menu. A search by timestamp selects and centres the matching row and then notifies the
 * ChatHistoryOperationListener, and most paths read the panel's flowFlag and catch their own
 * exceptions.
 */
package arel;

import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class ChatHistoryResultsPanel$ResultsView extends JPanel {
    private static final long serialVersionUID = 3740158836139220009L;
    /**
     * Optional listener. With flowFlag 0, updateSearchOption skips the notification while it is
     * null.
     */
    private ChatHistoryOperationListener mChatHistoryOperationListener;
    private ChatHistoryResultsPanel$ChatHistoryTable resultList;
    private JTableHeader tableHeader;
    private JScrollPane resultsScroll;
    /**
     * Reused Dimension that resize fills and hands to the scroll pane.
     */
    private Dimension listSize;
    final ChatHistoryResultsPanel panel;

    /**
     * The panel must already have searchPaneCntr, because makeResultPanel adds the header and
     * scroll pane to it rather than to this view.
     */
    public ChatHistoryResultsPanel$ResultsView(ChatHistoryResultsPanel panel) {
        super();
        mChatHistoryOperationListener = null;
        resultList = null;
        tableHeader = null;
        resultsScroll = null;
        listSize = new Dimension();
        this.panel = panel;
        try {
            setLayout(new BorderLayout());
            makeResultPanel();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setChatHistoryOperationListener(ChatHistoryOperationListener l) {
        mChatHistoryOperationListener = l;
    }

    public JTable getResultsTable() {
        return resultList;
    }

    /**
     * Translates the watermark text with key resultsLabels[2] and falls back to resultsLabels[3]
     * when the translation is null or blank. It then lets each ContactListCaption header renderer
     * refresh its title, repaints, and resizes the scroll pane.
     */
    public void applyLanguage() {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            LanguageManager transManager = LanguageManager.getInstance();
            panel.watermarkText = transManager.translate(resultsLabels[2], panel.getApplicationKey());
if(flag == 0) {
            // A translation made only of spaces, such as "  ", trims to length 0 and also takes
            // the fallback.
            if(panel.watermarkText == null)
                panel.watermarkText = resultsLabels[3];
            else if(panel.watermarkText.trim().length() == 0)
                panel.watermarkText = resultsLabels[3];
}
            if(tableHeader != null);
if(flag == 0) {
            if(resultList != null) {
                TableColumnModel tcModel = resultList.getColumnModel();
                if(tcModel != null) {
                    // Header renderers of other types fail the instanceof test and are skipped.
                    for(int clcount = 0; clcount < resultList.getColumnCount(); clcount++) {
                        TableCellRenderer tcr = tcModel.getColumn(clcount).getHeaderRenderer();
                        if(tcr instanceof ChatHistoryResultsPanel$ContactListCaption)
                            ((ChatHistoryResultsPanel$ContactListCaption)tcr).applyLanguage();
                    }
                }
            }
            repaint();
            tableHeader.repaint();
}
            resize();
        }
        catch(Exception ex) {
            return;
        }
    }

    /**
     * With nothing selected, getSelectedRow gives -1, which getResultSetAt turns into null.
     */
    public ChatHistoryMessage getSelected() {
        try {
            ChatHistoryResultsPanel$ChatHistoryResultModel model = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            return model.getResultSetAt(resultList.getSelectedRow());
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public int getSelectedRowIndex() {
        try {
            return resultList.getSelectedRow();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public void setSelectedRow(int row) {
        try {
            resultList.getSelectionModel().setSelectionInterval(row, row);
        }
        catch(Exception ex) { }
    }

    public int getNumResults() {
        try {
            ChatHistoryResultsPanel$ChatHistoryResultModel resultListModel = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            return resultListModel.getRowCount();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Resets the compare column to 2 on the model only, clears the search field and disables both
     * search buttons.
     */
    public void initResultsView() {
        try {
            ChatHistoryResultsPanel$ChatHistoryResultModel model = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            model.setCompareColumn((short)2);
            panel.searchListFld.setText("");
            panel.chatSearchButton.setEnabled(false);
            panel.chatCancelButton.setEnabled(false);
        }
        catch(Exception ex) { }
    }

    /**
     * Reapplies the column widths and loads the new rows. Unless checkSelected is true, it then
     * selects the first row and scrolls to the top; with checkSelected it returns right after
     * loading and leaves selection and scroll position alone.
     */
    public void showChatHistoryMessages(ArrayList history, String forThreadId, boolean checkSelected) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            resizeColumns();
            ChatHistoryResultsPanel$ChatHistoryResultModel resultsModel = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            resultsModel.setChatHistoryItems(history, forThreadId);
if(flag == 0) {
            if(checkSelected)
                return;
            resultList.getSelectionModel().setSelectionInterval(0, 0);
}
if(flag == 0) {
            if(resultsScroll == null)
                return;
}
if(flag == 0) {
            if(resultsScroll.getVerticalScrollBar() == null)
                return;
}
            resultsScroll.getVerticalScrollBar().setValue(0);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes msg through the model, which fires the table change itself.
     */
    public void chatHistoryMessageRemoved(ChatHistoryMessage msg) {
        try {
            int rows[] = panel.resultPane.getResultsTable().getSelectedRows();
            ChatHistoryResultsPanel$ChatHistoryResultModel resultsModel = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            resultsModel.removeChatHistoryItem(msg);
        }
        catch(Exception ex) { }
    }

    /**
     * Creates a model with no rows, wraps it in the table and configures selection and look. It
     * installs a caption on each column, marking the last one so it has no divider, and wires the
     * mouse listeners.
     */
    private void makeResultPanel() {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            addComponentListener(new ResultsViewListener(this));
            resultList = new ChatHistoryResultsPanel$ChatHistoryTable(panel, new ChatHistoryResultsPanel$ChatHistoryResultModel(panel, null));
            resultList.getSelectionModel();
            // Selection mode 2 allows multiple intervals. Auto resize mode 0 is off, so column
            // widths come from resizeColumns.
            resultList.setSelectionMode(2);
            resultList.setAutoResizeMode(0);
            resultList.setIntercellSpacing(new Dimension(0, 0));
            resultList.setShowGrid(false);
            resultList.setRowSelectionAllowed(true);
            resultList.setDragEnabled(true);
            resultList.setRowHeight(20);
            resultList.setOpaque(false);
            resultList.setBorder(null);
            resultList.addMouseListener(new ResultsViewMouseListener2(this));
            resultList.addMouseMotionListener(new ResultsViewMouseMotionListener(this));
            TableColumnModel cmodel = resultList.getColumnModel();
            // Stops one short of the last column, which gets its own caption below with
            // isLastColumn true. With four columns, indices 0-2 are handled here and 3 below.
            for(int i = 0; i < resultList.getColumnCount() - 1; i++) {
                cmodel.getColumn(i).setHeaderRenderer(new ChatHistoryResultsPanel$ContactListCaption(panel, false));
                if(flag != 0)
                    return;
            }

            cmodel.getColumn(resultList.getColumnCount() - 1).setHeaderRenderer(new ChatHistoryResultsPanel$ContactListCaption(panel, true));
            tableHeader = resultList.getTableHeader();
            tableHeader.setReorderingAllowed(false);
            tableHeader.setResizingAllowed(true);
            // The header is added to searchPaneCntr separately from the scroll pane.
            // resultsLabels[0] and [1] are the layout constraints for the two.
            panel.searchPaneCntr.add(tableHeader, resultsLabels[0]);
            tableHeader.addMouseListener(new ResultsViewMouseListener3(this));
            tableHeader.addMouseMotionListener(new ResultsViewMouseListener(this));
            resultsScroll = new ChatHistoryResultsViewScrollPane(this, resultList);
            resultsScroll.getViewport().setBackground(Theme.RESULTS_BACKGROUND);
            resultsScroll.setOpaque(false);
            resultsScroll.setBorder(null);
            resultsScroll.setFocusable(false);
            panel.searchPaneCntr.add(resultsScroll, resultsLabels[1]);
            // Applies the stored widths as soon as the columns exist.
            resizeColumns();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the header strip with the panel's header colour. When the vertical scroll bar is
     * showing, it also draws the last column's caption background over the part of the strip above
     * the bar, so the header continues across it. That part is the bar width + 2 wide; for
     * example, a 15 px bar gives a 17 px strip starting at width - 17.
     */
    private void paintHeader(Graphics g, int width, int height) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            g.setColor(panel.mHeaderBackgdColor);
            g.fillRect(0, 0, width, height);
            boolean isVisible = resultsScroll.getVerticalScrollBar().isVisible();
            // Placeholder width used only if the flowFlag branch below is skipped.
            int sbWidth = isVisible ? 1 : 0;
if(flag == 0) {
            if(!isVisible)
                return;
            sbWidth = resultsScroll.getVerticalScrollBar().getWidth() + 2;
}
            int xe = width - sbWidth;
            TableColumn tc = resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);
if(flag == 0) {
            if(tc == null)
                return;
}
            TableCellRenderer cellRenderer = tc.getHeaderRenderer();
if(flag == 0) {
            if(cellRenderer == null)
                return;
}
if(flag == 0) {
            if(!(cellRenderer instanceof ChatHistoryResultsPanel$ContactListCaption))
                return;
}
            ChatHistoryResultsPanel$ContactListCaption captionRenderer = (ChatHistoryResultsPanel$ContactListCaption)cellRenderer;
            Image img = null;
            if(flag == 0 && captionRenderer.isSelected())
                img = captionRenderer.getSelectedBackgroundImage();
            else
                img = captionRenderer.getBackgroundImage();
            // The image is drawn from y = 1 and is panel.mCurrentHeight + 2 tall.
            if(img != null)
                g.drawImage(img, xe, 1, sbWidth, panel.mCurrentHeight + 2, null);
        }
        catch(Exception ex) { }
    }

    /**
     * Maps the release point's x to a column; getColumnIndexAtX gives -1 outside every column.
     * With flowFlag 0, only column 2 continues: the header and rows are repainted and the model
     * sorts by that column.
     */
    private void onColumnHeaderReleased(Point hp) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            int col = tableHeader.getColumnModel().getColumnIndexAtX(hp.x);
            if(flag == 0) {
                if(col >= tableHeader.getColumnModel().getColumnCount())
                    return;
                // Only the date column can be sorted.
                if(col != 2)
                    return;
                tableHeader.repaint();
                resultsScroll.repaint();
            } else if(col != tableHeader.getColumnModel().getColumnCount()) {
                return;
            }
            sortResults((short)col);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks the columns from index 0, setting pressed on the caption under the point and clearing
     * it on the others, then repaints the header.
     */
    private void onColumnHeaderPressed(Point hp) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            int col = tableHeader.getColumnModel().getColumnIndexAtX(hp.x);
            int i = col;
            if(flag == 0) {
                if(col != tableHeader.getColumnModel().getColumnCount())
                    return;
                i = 0;
            }
            for(; i < tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn tc = tableHeader.getColumnModel().getColumn(i);
                if(flag != 0)
                    return;
                if(i != col)
                    ((ChatHistoryResultsPanel$ContactListCaption)tc.getHeaderRenderer()).setPressed(false);
                else
                    ((ChatHistoryResultsPanel$ContactListCaption)tc.getHeaderRenderer()).setPressed(true);
            }

            tableHeader.repaint();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rollover counterpart of the press handler: captions from index 0 upward get rollover true
     * only at the column under the point. An x beyond the last column (col >= count) leaves the
     * states unchanged. An x left of every column gives -1, which clears rollover on every
     * caption.
     */
    private void onColumnHeaderMouseEvent(Point hp) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            int col = tableHeader.getColumnModel().getColumnIndexAtX(hp.x);
            int i = col;
            if(flag == 0) {
                if(col >= tableHeader.getColumnModel().getColumnCount())
                    return;
                i = 0;
            }
            for(; i < tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn tc = tableHeader.getColumnModel().getColumn(i);
                if(flag != 0)
                    return;
                if(i != col)
                    ((ChatHistoryResultsPanel$ContactListCaption)tc.getHeaderRenderer()).setRollover(false);
                else
                    ((ChatHistoryResultsPanel$ContactListCaption)tc.getHeaderRenderer()).setRollover(true);
            }

            tableHeader.repaint();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onColumnHeaderMouseEnterEvent() {
    }

    private void onColumnHeaderMouseExitEvent() {
    }

    /**
     * Clears the tooltip first, so a cell with nothing to show gets none. It then sets the tooltip
     * to the full text of the hovered cell's field when that text is non-blank after trimming;
     * column 3 uses the summary rather than the message object.
     */
    private void onResultListMoved(MouseEvent e) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            resultList.setToolTipText(null);
            Point hP = e.getPoint();
            int column = resultList.columnAtPoint(hP);
            int row = resultList.rowAtPoint(hP);
            if(row < 0)
                return;
if(flag == 0) {
            if(column < 0)
                return;
}
            String data = null;
            ChatHistoryMessage msg = null;
            ChatHistoryResultsPanel$ChatHistoryResultModel resultListModel = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            msg = resultListModel.getResultSetAt(row);
            if(msg == null)
                return;
            switch(column) {
            case 0: // '\0'
                data = msg.getSubject();
                if(data == null)
                    return;
                data = msg.getSubject().trim();
                if(data.length() != 0)
                    resultList.setToolTipText(msg.getSubject());
                return;

            case 1: // '\001'
                data = msg.getBody();
                if(data == null)
                    return;
                data = msg.getBody().trim();
                if(data.length() != 0)
                    resultList.setToolTipText(msg.getBody());
                return;

            case 2: // '\002'
                data = msg.getDateText();
                if(data == null)
                    return;
                data = msg.getDateText().trim();
                if(data.length() != 0)
                    resultList.setToolTipText(msg.getDateText());
                return;

            case 3: // '\003'
                data = msg.getSummary();
                if(data == null)
                    return;
                data = msg.getSummary().trim();
                if(data.length() != 0)
                    resultList.setToolTipText(msg.getSummary());
                return;
            }
            return;
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For a popup trigger on an existing row, shows the panel's popup menu at the click point. The
     * menu is created on first use and reused afterwards.
     */
    private void onResultListPressed(MouseEvent evt) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            boolean istrig = evt.isPopupTrigger();
if(flag == 0) {
            if(!istrig)
                return;
}
            int selrow = resultList.rowAtPoint(evt.getPoint());
            if(selrow < 0)
                return;
            ChatHistoryResultsPanel$ChatHistoryResultModel model = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            ChatHistoryMessage msg = model.getResultSetAt(selrow);
            if(msg == null)
                return;
            if(evt.isShiftDown());
            if(panel.popupMenu == null)
                panel.popupMenu = panel.createPopupMenu();
            panel.popupMenu.show(resultList, evt.getX(), evt.getY());
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds the row with exactly this timestamp. If there is none, it clears the selection,
     * disables both search buttons and reports not found. Otherwise it selects and centres that
     * row, and notifies the listener only when the row was already the selected one: with row 4
     * selected and a match at 4 it notifies, but with row 2 selected and a match at 4 it only
     * moves the selection.
     */
    private void updateSearchOption(long chatTime) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            ChatHistoryResultsPanel$ChatHistoryResultModel model = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            int row = model.getRowByDate(chatTime);
            int selRow = row;
if(flag == 0) {
            if(row < 0)
            {
                resultList.getSelectionModel().clearSelection();
                panel.chatSearchButton.setEnabled(false);
                panel.chatCancelButton.setEnabled(false);
                panel.onSearchNotFound();
                return;
            }
            // Taken before the new selection is applied, so it reflects the row that was selected
            // before this search.
            selRow = resultList.getSelectedRow();
}
            resultList.setRowSelectionInterval(row, row);
if(flag == 0) {
            scrollSelectionToCenter(row);
            if(selRow != row)
                return;
}
if(flag == 0) {
            if(mChatHistoryOperationListener == null)
                return;
}
            mChatHistoryOperationListener.onSearchTextUpdated(panel.getSearchText());
        }
        catch(Exception ex) { }
    }

    /**
     * Works out the visible rows from the view position and row height. For example, a 200 px view
     * with 20 px rows whose top is row 10 gives bottomRow 10 + (10 - 1) = 19. Rows strictly
     * between the top and bottom rows are left where they are.
     */
    private void scrollSelectionToCenter(int row) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            JViewport viewport = resultsScroll.getViewport();
            Dimension extentSize = viewport.getExtentSize();
            Rectangle viewRect = viewport.getViewRect();
            Point topLeft = viewport.getViewPosition();
            int topRow = resultList.rowAtPoint(topLeft);
            int bottomRow = topRow + (extentSize.height / resultList.getRowHeight() - 1);
if(flag == 0) {
            if(row > topRow && row < bottomRow) {
                return;
            }
} else if(row < topRow) {
            return;
}
            Rectangle rect = resultList.getCellRect(row, 0, true);
            // Makes the cell rectangle relative to the current view before it is offset.
            rect.setLocation(rect.x - viewRect.x, rect.y - viewRect.y);
            int dx = (viewRect.width - rect.width) / 2;
            // The horizontal offset is half the spare width. The vertical offset leaves 20 px at
            // the bottom and is negated when the cell lies above it. For example, with a 200 px
            // view and 20 px rows dy is 160, so a row above the view gets -160 and one below it
            // gets +160.
            int dy = viewRect.height - 20 - rect.height;
if(flag == 0) {
            if(rect.x < dx)
                dx = -dx;
            if(rect.y < dy)
                dy = -dy;
} else if(rect.x < dx) {
            dy = -dy;
}
            rect.translate(dx, dy);
            viewport.scrollRectToVisible(rect);
        }
        catch(Exception ex) { }
    }

    /**
     * Disables both search buttons and hides the panel's message.
     */
    public void initFindSearch() {
        try {
            panel.chatSearchButton.setEnabled(false);
            panel.chatCancelButton.setEnabled(false);
            panel.hideMessage();
        }
        catch(Exception ex) { }
    }

    /**
     * Clears the selection, then resets the search buttons and the message.
     */
    private void clearSearch() {
        try {
            resultList.getSelectionModel().clearSelection();
            initFindSearch();
            panel.chatSearchButton.setEnabled(false);
            panel.chatCancelButton.setEnabled(false);
        }
        catch(Exception ex) { }
    }

    /**
     * Sizes the scroll pane 2 px smaller than this view in each direction, and its viewport 2 px
     * smaller again. For example, a 400x300 view gives a 398x298 scroll pane and a 396x296
     * viewport.
     */
    public void resize() {
        try {
            int height = getHeight() - 2;
            int width = getWidth() - 2;
            listSize.setSize(width, height);
            resultsScroll.setPreferredSize(listSize);
            resultsScroll.setSize(listSize);
            resultsScroll.getViewport().setSize(width - 2, height - 2);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies the panel's four stored widths as both preferred and minimum width. With auto resize
     * off, a column can be widened but not dragged narrower than its stored width.
     */
    private void resizeColumns() {
        try {
            TableColumnModel cmodel = resultList.getColumnModel();
            cmodel.getColumn(0).setPreferredWidth(panel.mColumn1Width);
            cmodel.getColumn(0).setMinWidth(panel.mColumn1Width);
            cmodel.getColumn(1).setPreferredWidth(panel.mColumn2Width);
            cmodel.getColumn(1).setMinWidth(panel.mColumn2Width);
            cmodel.getColumn(2).setPreferredWidth(panel.mColumn3Width);
            cmodel.getColumn(2).setMinWidth(panel.mColumn3Width);
            cmodel.getColumn(3).setPreferredWidth(panel.mColumn4Width);
            cmodel.getColumn(3).setMinWidth(panel.mColumn4Width);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the column to the model, which updates the comparator and lets the panel react.
     */
    private void sortResults(short column) {
        try {
            ChatHistoryResultsPanel$ChatHistoryResultModel model = (ChatHistoryResultsPanel$ChatHistoryResultModel)resultList.getModel();
            model.sortResults(column);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    // Static bridges to the private members, used by the helper classes of this view.
    static void accessUpdateSearchOption(ChatHistoryResultsPanel$ResultsView view, long chatTime) {
        view.updateSearchOption(chatTime);
    }

    static ChatHistoryResultsPanel$ChatHistoryTable accessResultList(ChatHistoryResultsPanel$ResultsView view) {
        return view.resultList;
    }

    static void accessClearSearch(ChatHistoryResultsPanel$ResultsView view) {
        view.clearSearch();
    }

    static void accessResultListPressed(ChatHistoryResultsPanel$ResultsView view, MouseEvent evt) {
        view.onResultListPressed(evt);
    }

    static void accessResultListMoved(ChatHistoryResultsPanel$ResultsView view, MouseEvent evt) {
        view.onResultListMoved(evt);
    }

    static void accessColumnHeaderReleased(ChatHistoryResultsPanel$ResultsView view, Point hp) {
        view.onColumnHeaderReleased(hp);
    }

    static void accessColumnHeaderPressed(ChatHistoryResultsPanel$ResultsView view, Point hp) {
        view.onColumnHeaderPressed(hp);
    }

    static void accessColumnHeaderMouseExitEvent(ChatHistoryResultsPanel$ResultsView view) {
        view.onColumnHeaderMouseExitEvent();
    }

    static void accessColumnHeaderMouseEnterEvent(ChatHistoryResultsPanel$ResultsView view) {
        view.onColumnHeaderMouseEnterEvent();
    }

    static void accessColumnHeaderMouseEvent(ChatHistoryResultsPanel$ResultsView view, Point hp) {
        view.onColumnHeaderMouseEvent(hp);
    }

    static void accessPaintHeader(ChatHistoryResultsPanel$ResultsView view, Graphics g, int width, int height) {
        view.paintHeader(g, width, height);
    }

    /**
     * Four strings: [0] and [1] are the layout constraints for the header and the scroll pane, [2]
     * is the watermark translation key, and [3] is the fallback watermark text.
     */
    private static final String resultsLabels[];

    static {
        // Each entry is built the same way as captionLabels, but with the XOR sequence 9, 97, 13,
        // 34, 26, chosen by position mod 5.
        String as[] = new String[4];
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 9); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 97); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 13); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 34); break;
default: keyValue[count] = (char)(keyValue[count] ^ 26);
}
}
as[0] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 9); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 97); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 13); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 34); break;
default: keyValue[count] = (char)(keyValue[count] ^ 26);
}
}
as[1] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 9); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 97); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 13); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 34); break;
default: keyValue[count] = (char)(keyValue[count] ^ 26);
}
}
as[2] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 9); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 97); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 13); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 34); break;
default: keyValue[count] = (char)(keyValue[count] ^ 26);
}
}
as[3] = (new String(keyValue)).intern();
};
resultsLabels = as;
    }
}
