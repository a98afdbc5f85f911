/*
 * Shows a list of interests in a JTable whose first column holds a checkbox for each row, under a
 * custom header and inside a scroll pane that paints a caption strip behind the table. init builds
 * the table with lazily installed cell renderers, InterestsListCaption header renderers and mouse
 * listeners. The public methods load values, relabel, check rows by ID and collect the checked IDs
 * through InterestsListModel. Table mouse events set hover, press and check flags on InterestsInfo
 * rows and repaint only the 25-pixel checkbox cell, with the hovered row kept in lastOverIndex.
 * Header events set pressed, rollover and selected flags on the captions and trigger sorting.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class InterestsListPanel extends JPanel implements ClientEventListener
{
    /**
     * width is used only for the caption repaint in applyLanguage. rowHeight is both the table's
     * row height and the factor that turns a row number into a y offset for hit tests and
     * repaints, so the two uses must stay equal.
     */
    private int width, captionHeight, rowHeight;
    /**
     * Row whose checkbox is under the mouse, or -1 when there is none; onMouseReleased also stores
     * the selected row here.
     */
    private int lastOverIndex;
    /**
     * Fill colour that paintHeader paints behind the scroll pane before the table draws.
     */
    private Color scrollColor;
    private JScrollPane resultsScroll;
    private LanguageManager langAppServer;
    private JTable resultList;
    private JTableHeader tableHeader;
    /**
     * When non-null, onMouseReleased tells it after each toggle whether any row is still checked.
     */
    private BoolResultListener checkInterestsListener;
    /**
     * Most methods copy this into a local at entry and branch on it; the behaviour described in
     * these comments is the path taken when it is zero. A non-zero value at construction time
     * flips JRFrame.sBranchFlag.
     */
    public static int toggleState;
    /**
     * Fills the two layout constraints that init passes to add() for the header and for the scroll
     * pane.
     */
    static
    {
        final String[] strings = new String[2];
        strings[0] = "".intern();
        strings[1] = "".intern();
        lookupStrings = strings;
    }
    
    /**
     * Sets the fixed sizes, starts with no hovered row and builds the whole table from values
     * through init before the toggleState check runs.
     */
    public InterestsListPanel(final String[] values) {
        super();
        this.width = 469;
        this.captionHeight = 17;
        this.rowHeight = 25;
        this.lastOverIndex = -1;
        this.scrollColor = Theme.CAPTION_COLOR;
        this.resultsScroll = null;
        this.langAppServer = LanguageManager.getInstance();
        this.resultList = null;
        this.tableHeader = null;
        this.checkInterestsListener = null;
        final int toggleState = InterestsListPanel.toggleState;
        this.init(values);
        if (toggleState != 0) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }
    
    /**
     * Asks every InterestsInfo in the model to switch language, then repaints the header and the
     * caption area inside the 1-pixel border. With width 469 and captionHeight 17 that area is 467
     * by 17 starting at (1,1). The loop body runs once, and any exception ends the call silently.
     */
    public void applyLanguage() {
        final int toggleState = InterestsListPanel.toggleState;
        while (true) {
            try {
                final InterestsListModel interestsListModel = (InterestsListModel)this.resultList.getModel();
                if (toggleState == 0) {
                    if (interestsListModel != null) {
                        Object interestsListModel2 = null;
                        Object interestsListModel3 = null;
                        final ArrayList arrayList = interestsListModel.getValues();
                        if (toggleState != 0) {
                            return;
                        }
                        if (arrayList != null) {
                            for (int i = 0; i < arrayList.size(); ++i) {
                                final Object value = arrayList.get(i);
                                if (toggleState != 0) {
                                    return;
                                }
                                // Entries in the value list that are not InterestsInfo are
                                // skipped.
                                if (toggleState == 0 && value instanceof InterestsInfo) {
                                    ((InterestsInfo)value).changeLanguage();
                                }
                                if (toggleState != 0) {
                                    break;
                                }
                            }
                        }
                    }
                    this.tableHeader.repaint();
                    this.repaint(1, 1, this.width - 2, this.captionHeight);
                }
            }
            catch (Exception ex) {}
            break;
        }
    }
    
    /**
     * Sets mType to 1, the unchecked state, on every row from last to first. It neither fires a
     * model event nor repaints, so the table shows the change only on its next repaint.
     */
    public void clearSelection() {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final InterestsListModel interestsListModel = (InterestsListModel)this.resultList.getModel();
            for (int i = interestsListModel.getRowCount() - 1; i >= 0; --i) {
                interestsListModel.getInterestsInfoAt(i).mType = 1;
                if (toggleState != 0 || toggleState != 0) {
                    return;
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Lets the model mark the rows that match the given IDs, then fires a data change so every row
     * is redrawn. Exceptions are dropped.
     */
    public void selectInterestsById(final String[] array) {
        try {
            final InterestsListModel interestsListModel = (InterestsListModel)this.resultList.getModel();
            interestsListModel.selectInterestsById(array);
            interestsListModel.fireTableDataChanged();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Returns the live table, so changes made through it act on this panel directly.
     */
    public JTable getResultTable() {
        return this.resultList;
    }
    
    /**
     * Wires the table, header and scroll pane into the panel. A failure part way through prints a
     * stack trace and leaves the later fields null, so the public methods then end in their catch
     * blocks.
     */
    private void init(final String[] string) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            this.setLayout(new BorderLayout());
            this.setBackground(Color.WHITE);
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR), BorderFactory.createEmptyBorder(0, 0, 0, 0)));
            // Overrides getCellRenderer so that the first request for a column installs a renderer
            // on that column and later requests reuse it: CheckColumn for column 0 and
            // InterestsColumn for every other column. Reusing the stored instance matters because
            // the mouse handlers fetch the column 0 renderer and read the checkbox it holds.
            this.resultList = new JTable(new InterestsListModel(string)) {
                @Override
                public TableCellRenderer getCellRenderer(final int row, final int modelIndex) {
                    final int toggleState = InterestsListPanel.toggleState;
                    // Despite its name, the second parameter is the view column index that JTable
                    // passes in, and it is used to look up the TableColumn.
                    switch (modelIndex) {
                        default: {
                            try {
                                final TableColumn column = this.getColumnModel().getColumn(modelIndex);
                                TableCellRenderer cellRenderer = column.getCellRenderer();
                                if (toggleState == 0 && cellRenderer == null) {
                                    cellRenderer = new InterestsColumn();
                                    column.setCellRenderer(cellRenderer);
                                }
                                return cellRenderer;
                            }
                            catch (Exception ex) {
                                return new InterestsColumn();
                            }
                        }
                        case 0: {
                            try {
                                final TableColumn column2 = this.getColumnModel().getColumn(modelIndex);
                                TableCellRenderer cellRenderer2 = column2.getCellRenderer();
                                if (toggleState == 0 && cellRenderer2 == null) {
                                    cellRenderer2 = new CheckColumn();
                                    column2.setCellRenderer(cellRenderer2);
                                }
                                return cellRenderer2;
                            }
                            catch (Exception ex) {
                                return new CheckColumn();
                            }
                        }
                    }
                }
            };
            this.resultList.setBorder(null);
            this.resultList.getSelectionModel();
            // 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow gives the one row that
            // the press and release handlers act on.
            this.resultList.setSelectionMode(0);
            this.resultList.setIntercellSpacing(new Dimension(0, 0));
            this.resultList.setShowGrid(false);
            this.resultList.setRowSelectionAllowed(true);
            // Must match the rowHeight that the handlers use to turn table y coordinates into
            // coordinates inside a row.
            this.resultList.setRowHeight(this.rowHeight);
            this.resultList.setOpaque(false);
            // The table and the header each get their own mouse and motion listeners, all
            // constructed with this panel.
            this.resultList.addMouseListener(new InterestsListMouseListener(this));
            this.resultList.addMouseMotionListener(new InterestsListMouseMotionListener(this));
            final TableColumnModel columnModel = this.resultList.getColumnModel();
            int i = 0;
            // Every column except the last gets InterestsListCaption(false), and the last gets
            // InterestsListCaption(true). The header handlers cast each column's header renderer
            // to InterestsListCaption, so every column must have one.
            while (i < this.resultList.getColumnCount() - 1) {
                columnModel.getColumn(i).setHeaderRenderer(new InterestsListCaption(false));
                ++i;
                if (toggleState != 0) {
                    return;
                }
                if (toggleState != 0) {
                    break;
                }
            }
            columnModel.getColumn(this.resultList.getColumnCount() - 1).setHeaderRenderer(new InterestsListCaption(true));
            (this.tableHeader = this.resultList.getTableHeader()).setReorderingAllowed(false);
            // With header columns fixed in place and size, the widths from resizeColumns and the
            // column indices that the sort handler switches on stay valid.
            this.tableHeader.setResizingAllowed(false);
            this.tableHeader.addMouseListener(new InterestsListMouseHandler(this));
            this.tableHeader.addMouseMotionListener(new InterestsMouseMotionListener(this));
            // The scroll pane paints the caption fill and the scrollbar patch before its normal
            // painting, so the table draws on top of them; below, the table and the pane are set
            // non-opaque.
            this.resultsScroll = new JScrollPane(this.resultList) {
                @Override
                public void paintComponent(final Graphics graphics) {
                    InterestsListPanel.this.paintHeader(graphics, this.getWidth(), this.getHeight());
                    super.paintComponent(graphics);
                }
            };
            this.resultsScroll.setOpaque(false);
            this.resultsScroll.setBorder(null);
            // The two static constraint strings place the header and the scrolling table in the
            // BorderLayout.
            this.add(this.tableHeader, InterestsListPanel.lookupStrings[0]);
            this.add(this.resultsScroll, InterestsListPanel.lookupStrings[1]);
            // Widths are set only after the model has created the columns.
            this.resizeColumns();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Fills the whole given area with scrollColor. Only when the vertical scrollbar is visible
     * does it then draw the last caption's background image, or its selected background when that
     * caption is selected, as a strip at the right edge as wide as the scrollbar plus 2, so the
     * header looks as if it runs over the scrollbar. The second parameter receives the pane
     * height; the image height comes from the captionHeight field plus 2. For example, a pane 460
     * wide with a 17-pixel scrollbar gets a strip 19 wide and 19 high at x = 441, y = 1.
     */
    private void paintHeader(final Graphics graphics, final int width, final int captionHeight) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            graphics.setColor(this.scrollColor);
            graphics.fillRect(0, 0, width, captionHeight);
            // The value 1 only marks the scrollbar as visible; it is replaced by the real strip
            // width below.
            int barWidth = this.resultsScroll.getVerticalScrollBar().isVisible() ? 1 : 0;
            if (toggleState != 0 || barWidth != 0) {
                if (toggleState == 0) {
                    barWidth = 2 + this.resultsScroll.getVerticalScrollBar().getWidth();
                }
                final int x = width - barWidth;
                final TableColumn column = this.resultList.getColumnModel().getColumn(this.resultList.getColumnCount() - 1);
                // Returns without drawing if the last column has no header renderer or has one
                // that is not an InterestsListCaption.
                if (toggleState == 0 && column == null) {
                    return;
                }
                final TableCellRenderer headerRenderer = column.getHeaderRenderer();
                if (toggleState == 0 && headerRenderer == null) {
                    return;
                }
                if (toggleState == 0 && !(headerRenderer instanceof InterestsListCaption)) {
                    return;
                }
                final InterestsListCaption list = (InterestsListCaption)headerRenderer;
                Image image;
                if (toggleState == 0) {
                    if (list.isSelected()) {
                        image = list.getSelectedBackgroundImage();
                    }
                    else {
                        image = list.getBackgroundImage();
                    }
                }
                else {
                    image = list.getBackgroundImage();
                }
                if (image != null) {
                    graphics.drawImage(image, x, 1, barWidth, this.captionHeight + 2, null);
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Inclusive bounds test that is true only when the point lies inside or on the edge of the
     * checkbox bounds. With bounds x=4, y=6, width 13 and height 13, right is 17 and bottom is 19,
     * so (17, 10) hits and (18, 10) misses. The point must already be relative to the cell, as the
     * callers make it.
     */
    private boolean isOverCheckBox(final MessengerCheckBox messengerCheckBox, final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final Rectangle bounds = messengerCheckBox.getBounds();
            final int right = bounds.x + bounds.width;
            final int bottom = bounds.y + bounds.height;
            int n = bounds.x;
            if (toggleState == 0) {
                // Each comparison becomes 0 or 1 and is ANDed into n, so n ends as 1 only when all
                // four hold.
                n = ((n <= point.x) ? 1 : 0);
                if (toggleState == 0) {
                    n = (((bounds.y <= point.y) ? 1 : 0) & n);
                    if (toggleState == 0) {
                        n &= ((right >= point.x) ? 1 : 0);
                        if (toggleState == 0) {
                            n &= ((bottom >= point.y) ? 1 : 0);
                        }
                    }
                }
            }
            return (n & 0x1) != 0x0;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Clears the hover flag of the last hovered row, repaints its checkbox cell and resets
     * lastOverIndex. It does nothing when no row is hovered.
     */
    private void onMouseExited() {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            if (toggleState != 0 || this.lastOverIndex != -1) {
                final InterestsInfo interestsInfo = ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(this.lastOverIndex);
                if (toggleState == 0) {
                    if (interestsInfo != null) {
                        interestsInfo.isCheckBoxOver = false;
                    }
                    // The width of 25 matches the maximum width of column 0 set in resizeColumns,
                    // so only the checkbox cell is redrawn.
                    this.resultList.repaint(0, this.rowHeight * this.lastOverIndex, 25, this.rowHeight);
                }
                this.lastOverIndex = -1;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Marks the selected row's checkbox as pressed when the press is in column 0 and inside that
     * checkbox. The point is first shifted into the row's own coordinates: with rowHeight 25, a
     * press at y = 60 on row 2 becomes y = 10, which can be compared with the checkbox bounds
     * inside the cell. The Point passed in is modified.
     */
    private void onMousePressed(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final int selectedColumn = this.resultList.getSelectedColumn();
            if (toggleState != 0 || selectedColumn == 0) {
                final int selectedRow = (toggleState == 0) ? this.resultList.getSelectedRow() : selectedColumn;
                point.y -= this.rowHeight * selectedRow;
                // Relies on getCellRenderer having installed a CheckColumn on column 0.
                final MessengerCheckBox typeCheckBox = ((CheckColumn)this.resultList.getCellRenderer(selectedRow, 0)).getTypeCheckBox();
                if (typeCheckBox != null && (toggleState != 0 || this.isOverCheckBox(typeCheckBox, point))) {
                    final InterestsInfo interestsInfo = ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(selectedRow);
                    if (toggleState != 0 || interestsInfo != null) {
                        interestsInfo.isCheckBoxPressed = true;
                    }
                    this.resultList.repaint(0, this.rowHeight * selectedRow, 25, this.rowHeight);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Flips the selected row between checked (mType 0) and unchecked (mType 1) when its column 0
     * renderer has a checkbox and the row is enabled. It then notifies the listener if one is set
     * and repaints the checkbox cell.
     */
    private void onMouseReleased(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            // Also records the selected row as the hovered one, so a later exit, or a move outside
            // column 0, clears that row's hover flag.
            final int selectedRow = this.lastOverIndex = this.resultList.getSelectedRow();
            point.y -= this.rowHeight * selectedRow;
            final CheckColumn checkColumn = (CheckColumn)this.resultList.getCellRenderer(selectedRow, 0);
            if (checkColumn.getTypeCheckBox() != null) {
                final InterestsInfo interestsInfo = ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(selectedRow);
                if (toggleState == 0 && interestsInfo == null) {
                    return;
                }
                // Disabled rows return here unchanged, and the listener is not called.
                int state = interestsInfo.mEnabled ? 1 : 0;
                if (toggleState == 0) {
                    if (state == 0) {
                        return;
                    }
                    state = interestsInfo.mType;
                }
                // toggle the check state of the row
                if (state == 0) {
                    interestsInfo.mType = 1;
                }
                else {
                    interestsInfo.mType = 0;
                }
                // The listener receives the result of a full scan for any row that is still
                // checked after this toggle.
                if (toggleState == 0 && this.checkInterestsListener != null) {
                    this.checkInterestsListener.onResult(this.hasCheckedContact());
                }
                this.resultList.repaint(0, this.rowHeight * selectedRow, 25, this.rowHeight);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Scans rows from last to first and returns true at the first row with mType 0, the checked
     * state. An empty model, or one where every row is unchecked, gives false.
     */
    private boolean hasCheckedContact() {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final InterestsListModel interestsListModel = (InterestsListModel)this.resultList.getModel();
            for (int i = interestsListModel.getRowCount() - 1; i >= 0; --i) {
                final InterestsInfo interestsInfo = interestsListModel.getInterestsInfoAt(i);
                if (toggleState != 0) {
                    break;
                }
                if (toggleState == 0) {
                    final short mType = interestsInfo.mType;
                    if (toggleState != 0) {
                        return mType != 0;
                    }
                    if (mType == 0) {
                        return true;
                    }
                    if (toggleState != 0) {
                        break;
                    }
                    continue;
                }
            }
            return false;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Tracks which row's checkbox is under the mouse. In column 0 it clears the previously hovered
     * row when the row changes, shifts the point into row coordinates, sets or clears
     * isCheckBoxOver on the current row with lastOverIndex to match, repaints that cell and
     * returns. In any other column it clears the hovered row if there is one, so moving sideways
     * out of column 0 drops the highlight.
     */
    private void onMouseMoved(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final int columnAtPoint = this.resultList.columnAtPoint(point);
            int overIndex = columnAtPoint;
            if (toggleState == 0) {
                if (columnAtPoint == 0) {
                    final int rowAtPoint = this.resultList.rowAtPoint(point);
                    if (toggleState == 0) {
                        // Each branch subtracts the same row offset; only a change of row while an
                        // earlier row is hovered also clears and repaints that earlier row.
                        if (rowAtPoint != this.lastOverIndex) {
                            if (toggleState == 0 && this.lastOverIndex != -1) {
                                final InterestsInfo interestsInfoAt = ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(this.lastOverIndex);
                                if (toggleState == 0) {
                                    if (interestsInfoAt != null) {
                                        interestsInfoAt.isCheckBoxOver = false;
                                        this.resultList.repaint(0, this.rowHeight * this.lastOverIndex, 25, this.rowHeight);
                                    }
                                    point.y -= this.rowHeight * rowAtPoint;
                                }
                            }
                            else {
                                point.y -= this.rowHeight * rowAtPoint;
                            }
                        }
                        else {
                            point.y -= this.rowHeight * rowAtPoint;
                        }
                    }
                    final MessengerCheckBox typeCheckBox = ((CheckColumn)this.resultList.getCellRenderer(rowAtPoint, 0)).getTypeCheckBox();
                    if (typeCheckBox != null) {
                        final InterestsInfo interestsInfoAt2 = ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(rowAtPoint);
                        if (toggleState == 0) {
                            if (this.isOverCheckBox(typeCheckBox, point)) {
                                interestsInfoAt2.isCheckBoxOver = true;
                                this.lastOverIndex = rowAtPoint;
                            }
                            else {
                                interestsInfoAt2.isCheckBoxOver = false;
                                this.lastOverIndex = -1;
                            }
                        }
                        else {
                            this.lastOverIndex = -1;
                        }
                        this.resultList.repaint(0, this.rowHeight * rowAtPoint, 25, this.rowHeight);
                    }
                    // Returns here whether or not the row had a checkbox, so the clearing code
                    // below runs only for columns other than 0.
                    if (toggleState == 0) {
                        return;
                    }
                }
                overIndex = this.lastOverIndex;
            }
            // Outside column 0, the hovered row's flag is cleared, its cell is repainted and
            // lastOverIndex goes back to -1.
            if (overIndex != -1) {
                ((InterestsListModel)this.resultList.getModel()).getInterestsInfoAt(this.lastOverIndex).isCheckBoxOver = false;
                this.resultList.repaint(0, this.rowHeight * this.lastOverIndex, 25, this.rowHeight);
                this.lastOverIndex = -1;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // ------------------------------------------------------------------ for the listeners

    public void mousePressed(final Point point) {
        // Public forwarders to the private mouse handlers. The Point is passed on and may be
        // shifted by them.
        onMousePressed(point);
    }

    public void mouseReleased(final Point point) {
        onMouseReleased(point);
    }

    public void mouseExited() {
        onMouseExited();
    }

    /**
     * Static entry points that take the panel explicitly and run the same private handlers as the
     * dispatch methods further down.
     */
    static void handleMouseMoved(final InterestsListPanel panel, final Point point) {
        panel.onMouseMoved(point);
    }

    static void onColumnHeaderReleased(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderReleased(point);
    }

    static void onColumnHeaderPressed(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderPressed(point);
    }

    static void onColumnHeaderMouseExitEvent(final InterestsListPanel panel) {
        panel.onColumnHeaderMouseExitEvent();
    }

    static void handleHeaderMouseMoved(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderMouseEvent(point);
    }

    /**
     * Caps the checkbox column at 25 pixels, matching the width of every checkbox-cell repaint in
     * this class, and gives column 1 a preferred width of 216. With fewer than two columns it
     * prints the exception instead.
     */
    private void resizeColumns() {
        try {
            final TableColumnModel columnModel = this.resultList.getColumnModel();
            columnModel.getColumn(0).setMaxWidth(25);
            columnModel.getColumn(1).setPreferredWidth(216);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void paintComponent(final Graphics graphics) {
        // The default painting fills the white background set in init; setting the colour to its
        // current value leaves the graphics state unchanged.
        super.paintComponent(graphics);
        try {
            final Graphics2D graphics2D = (Graphics2D)graphics;
            graphics2D.setColor(graphics2D.getColor());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns the getInterestsID values, not row indexes, of rows that are both enabled and
     * checked (mType 0). Rows are visited from last to first, so with rows 0 and 2 checked the
     * list is [ID of row 2, ID of row 0]. After an exception, the IDs gathered so far are
     * returned.
     */
    public ArrayList getSelectedInterestsIndexes() {
        final int toggleState = InterestsListPanel.toggleState;
        final ArrayList<Integer> list = new ArrayList<Integer>();
        try {
            final InterestsListModel interestsListModel = (InterestsListModel)this.resultList.getModel();
            for (int i = interestsListModel.getRowCount() - 1; i >= 0; --i) {
                final InterestsInfo interestsInfo = interestsListModel.getInterestsInfoAt(i);
                if (toggleState != 0) {
                    break;
                }
                Label_0154: {
                    if (toggleState == 0) {
                        if (!interestsInfo.mEnabled) {
                            break Label_0154;
                        }
                        final short mType = interestsInfo.mType;
                        if (toggleState != 0 || mType != 0) {
                            break Label_0154;
                        }
                    }
                    if (toggleState == 0) {
                        list.add(Integer.valueOf(interestsInfo.getInterestsID()));
                    }
                }
                if (toggleState != 0) {
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }
    
    /**
     * Hands the new values to the model, reapplies the column widths and repaints the whole panel.
     */
    public void showInterestsResults(final String[] values) {
        try {
            ((InterestsListModel)this.resultList.getModel()).setValues(values);
            this.resizeColumns();
            this.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * On a header release, sorts by column 0 with key 0 or by column 1 with key 1, then updates
     * every caption: none stays pressed, only the released column is selected, and the caption
     * just left of it is marked border-selected. A release outside every column gives -1 from
     * getColumnIndexAtX, which sorts nothing and deselects every caption. The scroll pane is
     * repainted too because paintHeader copies the last caption's selected look over the
     * scrollbar.
     */
    private void onColumnHeaderReleased(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final int columnIndexAtX = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            int i = columnIndexAtX;
            if (toggleState == 0) {
                if (columnIndexAtX >= this.tableHeader.getColumnModel().getColumnCount()) {
                    return;
                }
                switch (columnIndexAtX) {
                    case 0: {
                        this.sortResults((short)0);
                        if (toggleState != 0) {
                            this.sortResults((short)1);
                        }
                        break;
                    }
                    case 1: {
                        this.sortResults((short)1);
                        break;
                    }
                }
                i = 0;
            }
            while (i < this.tableHeader.getColumnModel().getColumnCount()) {
                final TableColumn column = this.tableHeader.getColumnModel().getColumn(i);
                if (toggleState != 0) {
                    return;
                }
                Label_0148: {
                    // A null column is skipped, but i still advances.
                    if (column == null) {
                        break Label_0148;
                    }
                    ((InterestsListCaption)column.getHeaderRenderer()).setPressed(false);
                    if (i == columnIndexAtX) {
                        ((InterestsListCaption)column.getHeaderRenderer()).setSelected(true);
                    }
                    else {
                        ((InterestsListCaption)column.getHeaderRenderer()).setSelected(false);
                    }
                    // the column left of the selected one draws its border as selected
                    if (columnIndexAtX > 0 && i == columnIndexAtX - 1) {
                        ((InterestsListCaption)column.getHeaderRenderer()).setBorderSelected(true);
                    }
                }
                ++i;
            }
            this.tableHeader.repaint();
            this.resultsScroll.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Marks the caption under the point as pressed, clears pressed on every other caption and
     * repaints the header. A point outside every column clears them all.
     */
    private void onColumnHeaderPressed(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final int columnIndexAtX = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            int start = columnIndexAtX;
            if (toggleState == 0) {
                if (columnIndexAtX >= this.tableHeader.getColumnModel().getColumnCount()) {
                    return;
                }
                start = 0;
            }
            for (int i = start; i < this.tableHeader.getColumnModel().getColumnCount(); ++i) {
                // Each caption is cast to InterestsListCaption, which holds because init installs
                // one on every column.
                final TableColumn column = this.tableHeader.getColumnModel().getColumn(i);
                if (toggleState != 0) {
                    return;
                }
                if (toggleState == 0) {
                    if (i != columnIndexAtX) {
                        ((InterestsListCaption)column.getHeaderRenderer()).setPressed(false);
                        continue;
                    }
                    ((InterestsListCaption)column.getHeaderRenderer()).setPressed(true);
                }
                if (toggleState != 0) {
                    ((InterestsListCaption)column.getHeaderRenderer()).setPressed(false);
                }
            }
            this.tableHeader.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Same pattern as onColumnHeaderPressed, but for rollover: only the caption under the mouse is
     * rolled over, and a point outside every column clears them all.
     */
    private void onColumnHeaderMouseEvent(final Point point) {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            final int columnIndexAtX = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            int start = columnIndexAtX;
            if (toggleState == 0) {
                if (columnIndexAtX >= this.tableHeader.getColumnModel().getColumnCount()) {
                    return;
                }
                start = 0;
            }
            for (int i = start; i < this.tableHeader.getColumnModel().getColumnCount(); ++i) {
                final TableColumn column = this.tableHeader.getColumnModel().getColumn(i);
                if (toggleState != 0) {
                    return;
                }
                if (toggleState == 0) {
                    if (i != columnIndexAtX) {
                        ((InterestsListCaption)column.getHeaderRenderer()).setRollover(false);
                        continue;
                    }
                    ((InterestsListCaption)column.getHeaderRenderer()).setRollover(true);
                }
                if (toggleState != 0) {
                    ((InterestsListCaption)column.getHeaderRenderer()).setRollover(false);
                }
            }
            this.tableHeader.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Clears rollover on every caption when the mouse leaves the header, then repaints it once.
     */
    private void onColumnHeaderMouseExitEvent() {
        final int toggleState = InterestsListPanel.toggleState;
        try {
            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); ++i) {
                ((InterestsListCaption)this.tableHeader.getColumnModel().getColumn(i).getHeaderRenderer()).setRollover(false);
                if (toggleState != 0) {
                    return;
                }
            }
            this.tableHeader.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Passes the column's key to the model's own sort; a failure is printed.
     */
    private void sortResults(final short key) {
        try {
            ((InterestsListModel)this.resultList.getModel()).sortResults(key);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // entry points for the table and header mouse listeners
    static void dispatchMousePressed(final InterestsListPanel panel, final Point point) {
        panel.onMousePressed(point);
    }
    
    static void dispatchMouseReleased(final InterestsListPanel panel, final Point point) {
        panel.onMouseReleased(point);
    }
    
    static void dispatchMouseExited(final InterestsListPanel panel) {
        panel.onMouseExited();
    }
    
    static void dispatchMouseMoved(final InterestsListPanel panel, final Point point) {
        panel.onMouseMoved(point);
    }
    
    static void dispatchHeaderReleased(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderReleased(point);
    }
    
    static void dispatchHeaderPressed(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderPressed(point);
    }
    
    static void dispatchHeaderExited(final InterestsListPanel panel) {
        panel.onColumnHeaderMouseExitEvent();
    }
    
    static void dispatchHeaderMoved(final InterestsListPanel panel, final Point point) {
        panel.onColumnHeaderMouseEvent(point);
    }
    
    /**
     * Assigned once in the static initializer above and read only by init.
     */
    private static final String[] lookupStrings;
}
