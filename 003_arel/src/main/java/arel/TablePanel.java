/*
 * Builds a themed panel that holds a single-selection JTable over a SortableRecordTableModel, with
 * the table header and a scroll pane added as separate children under the texts[2] and texts[3]
 * layout constraints. Header mouse activity reaches the private hover, press, release and click
 * handlers through the static onHeader* entry points; these set HeaderRenderer state flags, and a
 * click also asks the model to sort by the clicked column index, 0 to 3. Column widths come from
 * the owning TableView and are applied again on each setData, before the rows are replaced.
 * applyTheme refreshes the owner's title through Session, falling back to texts[0], then re-themes
 * the header renderers and resizes the scroll pane to fit the panel. Most methods catch every
 * Exception, so a failure leaves the panel partly updated instead of propagating.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class TablePanel extends ThemedPanel
{
    /**
     * Null until initComponents succeeds; every model access below casts getModel() to
     * SortableRecordTableModel.
     */
    private JTable table = null;
    /**
     * The table's own header, added directly to this panel; the hover, press and click handlers
     * index its column model.
     */
    private JTableHeader header = null;
    private JScrollPane scrollPane = null;
    /**
     * A single Dimension that every updateLayout call reuses rather than reallocating.
     */
    private Dimension size = new Dimension();
    /**
     * Fill colour for the corner area drawn by paintCorner, taken from Theme.headerBackground at
     * construction.
     */
    private Color background;
    /**
     * Supplies the title, the four column widths and the header height; it is also handed to the
     * model and to each HeaderRenderer.
     */
    final TableView owner;


    
    /**
     * The layout must be set before initComponents adds children under the texts[2] and texts[3]
     * constraints; a failure is only printed, which can leave table null.
     */
    public TablePanel(TableView v)
    {
        background  = Theme.headerBackground;
        owner = v;
        try
        {
            setLayout(new BorderLayout());
            initComponents();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public JTable getTable()
    {
        return table;
    }

    /**
     * Re-reads the owner's title from Session using texts[1] and getKeyName(), then themes any
     * header renderer that is a ThemedPanel and re-fits the scroll pane. Any exception ends the
     * method silently and skips the remaining steps.
     */
    @Override
    public void applyTheme()
    {
        boolean flag = debugMode;
        try
        {
            super.applyTheme();
            TableView.setTitle(owner, Session.getText(texts[1], getKeyName()));

            //  Setup missing values with defaults
            if(TableView.getTitle(owner) == null || TableView.getTitle(owner).trim().length() == 0)
                TableView.setTitle(owner, texts[0]);

            // table is null if construction failed, and then only the layout update runs.
            if(table != null)
            {
                TableColumnModel columnModel = table.getColumnModel();
                if(columnModel != null)
                {
                    for(int i = 0; i < table.getColumnCount(); i++)
                    {
                        TableCellRenderer renderer = columnModel.getColumn(i).getHeaderRenderer();
                        if(flag)
                            return;
                        if(renderer != null && (renderer instanceof ThemedPanel))
                            ((ThemedPanel)renderer).applyTheme();
                        if(flag)
                            break;
                    }

                }
            }
            // Sizes the scroll pane from the panel's current size; this is skipped if an earlier
            // step threw.
            updateLayout();
        }
        catch(Exception exception) { }
    }

    /**
     * Passes the selected view row, which is -1 when nothing is selected, straight to the model's
     * getRecord with no row conversion, because sorting is done inside the model. Any exception is
     * printed, and null is returned.
     */
    public LocalizedText getSelectedRecord()
    {
        try
        {
            return ((SortableRecordTableModel)table.getModel()).getRecord(table.getSelectedRow());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the model's sort state back to column 0, ascending; the header renderers' selected
     * flags are left as they were.
     */
    public void reset()
    {
        try
        {
            ((SortableRecordTableModel)table.getModel()).setSortColumn((short)0);
            ((SortableRecordTableModel)table.getModel()).setAscending(true);
        }
        catch(Exception exception) { }
    }

    /**
     * Widths are reapplied before the rows are swapped, and the vertical scroll bar is then moved
     * back to 0 so that a new data set is shown from its first row.
     */
    public void setData(ArrayList rows)
    {
        try
        {
            applyColumnWidths();
            ((SortableRecordTableModel)table.getModel()).setRows(rows);
            if(scrollPane != null && scrollPane.getVerticalScrollBar() != null)
                scrollPane.getVerticalScrollBar().setValue(0);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The order matters: the column model and its renderers must exist before the header is
     * configured, and the widths are applied last, once all columns and renderers are in place.
     */
    private void initComponents()
    {
        boolean flag = debugMode;
        try
        {
            addComponentListener(new ComponentForwarder(this));
            // The model receives the owner TableView, and RendererTable2 receives this panel.
            table = new RendererTable2(this, new SortableRecordTableModel(owner, null));
            // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected, which
            // matches the single index that getSelectedRecord reads.
            table.setSelectionMode(0);
            // 4 is JTable.AUTO_RESIZE_ALL_COLUMNS, so every column scales with the table width,
            // bounded below by the minimums from applyColumnWidths.
            table.setAutoResizeMode(4);
            table.setIntercellSpacing(new Dimension(0, 0));
            table.setShowGrid(false);
            table.setRowSelectionAllowed(true);
            table.setDragEnabled(true);
            table.setRowHeight(18);
            table.setOpaque(false);
            table.setBorder(null);
            table.addMouseListener(new DoubleClickAdapter(this));
            TableColumnModel columnModel = table.getColumnModel();
            // Every column except the last gets a HeaderRenderer built with false, and the last
            // one gets true below; for four columns that means columns 0 to 2, then column 3.
            for(int i = 0; i < table.getColumnCount() - 1; i++)
            {
                columnModel.getColumn(i).setHeaderRenderer(new HeaderRenderer(owner, false));
                if(flag)
                    return;
                if(flag)
                    break;
            }

            columnModel.getColumn(table.getColumnCount() - 1).setHeaderRenderer(new HeaderRenderer(owner, true));
            header = table.getTableHeader();
            // Reordering and resizing are turned off so that header indices always match the fixed
            // model columns 0 to 3 used by selectColumn and applyColumnWidths.
            header.setReorderingAllowed(false);
            header.setResizingAllowed(false);
            add(header, texts[2]);
            header.addMouseListener(new HeaderMouseHandler(this));
            header.addMouseMotionListener(new HeaderMotionHandler(this));
            // PaintingScrollPane receives this panel as well as the table.
            scrollPane = new PaintingScrollPane(this, table);
            scrollPane.getViewport().setBackground(Theme.tableBackground);
            scrollPane.setOpaque(false);
            scrollPane.setBorder(null);
            scrollPane.setFocusable(false);
            add(scrollPane, texts[3]);
            applyColumnWidths();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Fills the whole given area with background. Then, only while the vertical scroll bar is
     * visible, it draws the last column's header image, highlighted or normal, in a strip at the
     * right edge that is 2 pixels wider than the scroll bar. For example, with width 400 and a
     * 16-pixel scroll bar, the strip starts at x 382, is 18 wide, begins at y 1, and is the
     * owner's header height plus 2 tall.
     */
    private void paintCorner(Graphics g, int width, int height)
    {
        try
        {
            g.setColor(background);
            g.fillRect(0, 0, width, height);
            // With no visible scroll bar, only the plain fill is drawn.
            if(!scrollPane.getVerticalScrollBar().isVisible())
                return;
            int scrollBarWidth = scrollPane.getVerticalScrollBar().getWidth() + 2;
            int startX = width - scrollBarWidth;
            TableColumn column = table.getColumnModel().getColumn(table.getColumnCount() - 1);
            if(column == null)
                return;
            TableCellRenderer renderer = column.getHeaderRenderer();
            if(renderer == null || !(renderer instanceof HeaderRenderer))
                return;
            HeaderRenderer headerRenderer = (HeaderRenderer)renderer;
            Image cornerImage = null;
            if(headerRenderer.isHighlighted())
                cornerImage = headerRenderer.getHighlightImage();
            else
                cornerImage = headerRenderer.getNormalImage();
            // If neither image exists, the fill is left as it is.
            if(cornerImage != null)
                g.drawImage(cornerImage, startX, 1, scrollBarWidth, TableView.getHeaderHeight(owner) + 2, null);
        }
        catch(Exception exception) { }
    }

    /**
     * Maps the click's x position to a column, asks the model to sort by that index, and then
     * updates every header renderer: hover is cleared on all of them, selected is set only on the
     * clicked column, and beforeSelected is set on the column just to its left. For example,
     * clicking column 2 selects column 2 and marks column 1 as beforeSelected.
     */
    private void selectColumn(Point point)
    {
        boolean flag = debugMode;
        try
        {
            int column = header.getColumnModel().getColumnIndexAtX(point.x);
            if(column >= header.getColumnModel().getColumnCount())
                return;
            // The index goes to the model as a short; a -1 result from outside every column, or
            // any index above 3, matches no case and leaves the sort unchanged.
            switch(column)
            {
            case 0: 
                sortBy((short)0);
                if(!flag)
                    break;

            case 1: 
                sortBy((short)1);
                if(!flag)
                    break;

            case 2: 
                sortBy((short)2);
                if(!flag)
                    break;

            case 3: 
                sortBy((short)3);
                break;
            }
            for(int i = 0; i < header.getColumnModel().getColumnCount(); i++)
            {
                TableColumn tableColumn = header.getColumnModel().getColumn(i);
                if(flag)
                    return;
                if(tableColumn != null)
                {
                    ((HeaderRenderer)tableColumn.getHeaderRenderer()).setHovered(false);
                    if(i == column)
                    {
                        ((HeaderRenderer)tableColumn.getHeaderRenderer()).setSelected(true);
                        if(flag)
                            ((HeaderRenderer)tableColumn.getHeaderRenderer()).setSelected(false);
                    } else
                    {
                        ((HeaderRenderer)tableColumn.getHeaderRenderer()).setSelected(false);
                    }
                    // The column > 0 test keeps column 0 and the -1 "no column" result from
                    // marking any neighbour.
                    if(column > 0 && i == column - 1)
                        ((HeaderRenderer)tableColumn.getHeaderRenderer()).setBeforeSelected(true);
                }
                if(flag)
                    break;
            }

            // The scroll pane is repainted too, so that rows re-sorted by the model become
            // visible.
            header.repaint();
            scrollPane.repaint();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Sets hovered on the column under the pointer and clears it on every other column, then
     * repaints only the header. A point outside all columns gives -1, which clears hover
     * everywhere.
     */
    private void hoverColumn(Point point)
    {
        boolean flag = debugMode;
        try
        {
            int column = header.getColumnModel().getColumnIndexAtX(point.x);
            if(column >= header.getColumnModel().getColumnCount())
                return;
            for(int i = 0; i < header.getColumnModel().getColumnCount(); i++)
            {
                TableColumn tableColumn = header.getColumnModel().getColumn(i);
                if(flag)
                    return;
                if(i == column)
                {
                    ((HeaderRenderer)tableColumn.getHeaderRenderer()).setHovered(true);
                    if(flag)
                        ((HeaderRenderer)tableColumn.getHeaderRenderer()).setHovered(false);
                } else
                {
                    ((HeaderRenderer)tableColumn.getHeaderRenderer()).setHovered(false);
                }
                if(flag)
                    break;
            }

            header.repaint();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as hoverColumn but with the pressed flag; clearPressed undoes it
     * when the mouse is released.
     */
    private void pressColumn(Point point)
    {
        boolean flag = debugMode;
        try
        {
            int column = header.getColumnModel().getColumnIndexAtX(point.x);
            if(column >= header.getColumnModel().getColumnCount())
                return;
            for(int i = 0; i < header.getColumnModel().getColumnCount(); i++)
            {
                TableColumn tableColumn = header.getColumnModel().getColumn(i);
                if(flag)
                    return;
                if(i == column)
                {
                    ((HeaderRenderer)tableColumn.getHeaderRenderer()).setPressed(true);
                    if(flag)
                        ((HeaderRenderer)tableColumn.getHeaderRenderer()).setPressed(false);
                } else
                {
                    ((HeaderRenderer)tableColumn.getHeaderRenderer()).setPressed(false);
                }
                if(flag)
                    break;
            }

            header.repaint();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Clears pressed on every header renderer, whatever the release position, so a press that
     * started on one column and ended elsewhere does not stay drawn as pressed.
     */
    private void clearPressed()
    {
        boolean flag = debugMode;
        try
        {
            for(int i = 0; i < header.getColumnModel().getColumnCount(); i++)
            {
                ((HeaderRenderer)header.getColumnModel().getColumn(i).getHeaderRenderer()).setPressed(false);
                if(flag)
                    return;
                if(flag)
                    break;
            }

            header.repaint();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Makes the scroll pane 2 pixels smaller than the panel in each direction and its viewport a
     * further 2 smaller. For example, a 300×200 panel gives a 298×198 scroll pane and a 296×196
     * viewport.
     */
    public void updateLayout()
    {
        try
        {
            int i = getHeight() - 2;
            int j = getWidth() - 2;
            size.setSize(j, i);
            scrollPane.setPreferredSize(size);
            scrollPane.setSize(size);
            scrollPane.getViewport().setSize(j - 2, i - 2);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Uses each owner width as both the preferred and the minimum width, so auto-resize can widen
     * a column but never shrink it below that value. The indices are fixed at 0 to 3; if a column
     * is absent, the exception is printed after the earlier columns have already been set.
     */
    private void applyColumnWidths()
    {
        try
        {
            TableColumnModel columnModel = table.getColumnModel();
            columnModel.getColumn(0).setPreferredWidth(TableView.getFirstColumnWidth(owner));
            columnModel.getColumn(0).setMinWidth(TableView.getFirstColumnWidth(owner));
            columnModel.getColumn(1).setPreferredWidth(TableView.getSecondColumnWidth(owner));
            columnModel.getColumn(1).setMinWidth(TableView.getSecondColumnWidth(owner));
            columnModel.getColumn(2).setPreferredWidth(TableView.getThirdColumnWidth(owner));
            columnModel.getColumn(2).setMinWidth(TableView.getThirdColumnWidth(owner));
            columnModel.getColumn(3).setPreferredWidth(TableView.getFourthColumnWidth(owner));
            columnModel.getColumn(3).setMinWidth(TableView.getFourthColumnWidth(owner));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Forwards the column index to the model, which re-sorts; exceptions are printed and not
     * thrown.
     */
    private void sortBy(short s)
    {
        try
        {
            ((SortableRecordTableModel)table.getModel()).sortBy(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Gives other classes in the arel package access to the private table field.
     */
    static JTable tableOf(TablePanel panel)
    {
        return panel.table;
    }

    /**
     * The onHeader* methods and paintCornerOf forward to the private header-state and painting
     * methods, passing the panel explicitly.
     */
    static void onHeaderClicked(TablePanel panel, Point point)
    {
        panel.selectColumn(point);
    }

    static void onHeaderHovered(TablePanel panel, Point point)
    {
        panel.hoverColumn(point);
    }

    static void onHeaderReleased(TablePanel panel)
    {
        panel.clearPressed();
    }

    static void onHeaderPressed(TablePanel panel, Point point)
    {
        panel.pressColumn(point);
    }

    static void paintCornerOf(TablePanel panel, Graphics g, int width, int height)
    {
        panel.paintCorner(g, width, height);
    }

    /**
     * Filled once by the static initializer: [0] is the fallback title, [1] is passed to
     * Session.getText, and [2] and [3] are the layout constraints for the header and the scroll
     * pane.
     */
    private static final String texts[];
    // Each string is XOR-decoded character by character; while flag is set the
    // loop first tests whether all characters have been decoded.
    static 
    {
        // The four blocks below repeat the same steps, each working on its own character array and
        // filling one slot of result in order.
        String result[] = new String[4];
        int i = 0;
        int key = 0;
        String encoded = "";
        boolean flag = encoded != null;
        String source;
        char chars[] = (source = encoded).toCharArray();
        int k = chars.length;
        // Arrays of length 0 or 1 start with flag false, so the decode branch runs before any
        // length check.
        if(k <= 1)
            flag = false;
        do
        {
            if(!flag)
            {
                char work[] = chars;
                int pos = i;
                do
                {
                    char ch = work[pos];
                    // The key is chosen by position modulo 5, so the key sequence repeats every
                    // five characters.
                    switch(i % 5)
                    {
                    case 0: // '\0'
                        key = 96;
                        break;

                    case 1: // '\001'
                        key = 4;
                        break;

                    case 2: // '\002'
                        key = 108;
                        break;

                    case 3: // '\003'
                        key = 95;
                        break;

                    default:
                        key = 77;
                        break;
                    }
                    // Each character is replaced in place, so chars ends up holding the decoded
                    // text.
                    work[pos] = (char)(ch ^ key);
                    i++;
                    // k is the array length, so for any non-empty array the inner loop handles
                    // exactly one character on each outer pass.
                    if(k != 0)
                        break;
                    work = chars;
                    pos = k;
                } while(true);
                flag = true;
            } else
            {
                // The outer loop stops once i has reached the array length.
                if(k <= i)
                    break;
                flag = false;
            }
        } while(true);
        String decoded;
        // Interned, so equal strings share one instance.
        result[0] = (decoded = new String(chars)).intern();
        i = k;
        encoded = "";
        flag = encoded != null;
        char nextChars[] = (source = encoded).toCharArray();
        k = nextChars.length;
        // i is reset to 0 so this block's key sequence starts from the first key again.
        i = 0;
        byte keyByte = 77;
        if(k <= 1)
            flag = false;
        do
        {
            if(!flag)
            {
                char work[] = nextChars;
                int pos = i;
                do
                {
                    char ch = work[pos];
                    switch(i % 5)
                    {
                    case 0: // '\0'
                        keyByte = 96;
                        break;

                    case 1: // '\001'
                        keyByte = 4;
                        break;

                    case 2: // '\002'
                        keyByte = 108;
                        break;

                    case 3: // '\003'
                        keyByte = 95;
                        break;

                    default:
                        keyByte = 77;
                        break;
                    }
                    work[pos] = (char)(ch ^ keyByte);
                    i++;
                    if(k != 0)
                        break;
                    work = nextChars;
                    pos = k;
                } while(true);
                flag = true;
            } else
            {
                if(k <= i)
                    break;
                flag = false;
            }
        } while(true);
        result[1] = (decoded = new String(nextChars)).intern();
        i = k;
        encoded = "";
        flag = encoded != null;
        chars = (source = encoded).toCharArray();
        k = chars.length;
        i = 0;
        keyByte = 77;
        if(k <= 1)
            flag = false;
        do
        {
            if(!flag)
            {
                char work[] = chars;
                int pos = i;
                do
                {
                    char ch = work[pos];
                    switch(i % 5)
                    {
                    case 0: // '\0'
                        keyByte = 96;
                        break;

                    case 1: // '\001'
                        keyByte = 4;
                        break;

                    case 2: // '\002'
                        keyByte = 108;
                        break;

                    case 3: // '\003'
                        keyByte = 95;
                        break;

                    default:
                        keyByte = 77;
                        break;
                    }
                    work[pos] = (char)(ch ^ keyByte);
                    i++;
                    if(k != 0)
                        break;
                    work = chars;
                    pos = k;
                } while(true);
                flag = true;
            } else
            {
                if(k <= i)
                    break;
                flag = false;
            }
        } while(true);
        result[2] = (decoded = new String(chars)).intern();
        i = k;
        encoded = "";
        flag = encoded != null;
        nextChars = (source = encoded).toCharArray();
        k = nextChars.length;
        i = 0;
        keyByte = 77;
        if(k <= 1)
            flag = false;
        do
        {
            if(!flag)
            {
                char work[] = nextChars;
                int pos = i;
                do
                {
                    char ch = work[pos];
                    switch(i % 5)
                    {
                    case 0: // '\0'
                        keyByte = 96;
                        break;

                    case 1: // '\001'
                        keyByte = 4;
                        break;

                    case 2: // '\002'
                        keyByte = 108;
                        break;

                    case 3: // '\003'
                        keyByte = 95;
                        break;

                    default:
                        keyByte = 77;
                        break;
                    }
                    work[pos] = (char)(ch ^ keyByte);
                    i++;
                    if(k != 0)
                        break;
                    work = nextChars;
                    pos = k;
                } while(true);
                flag = true;
            } else
            {
                if(k <= i)
                    break;
                flag = false;
            }
        } while(true);
        result[3] = (decoded = new String(nextChars)).intern();
        // texts is assigned only after all four slots have been filled.
        texts = result;
    }
}
