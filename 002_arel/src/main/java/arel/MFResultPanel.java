/*
 * Shows file search and download results as a five-column table with a painted caption bar, and
 * swaps in a one-line message panel when a result set is empty. The constructor runs init, which
 * builds the table, its header, the scroll pane and the message panel; every public method relies
 * on those fields, so nothing else may run before it. Results reach the table through
 * showDownloadResults, and each method reaches the data by casting the table model to
 * MFResultModel. Mouse listener classes call the package-level static bridges at the end, which
 * forward to private handlers for tooltips, the context menu, double-click download and header
 * sorting. Selection changes arrive in valueChanged, which tells the FileSelectionListener which
 * actions to enable.
 */
package arel;

import arel.ui.LineMessage;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <b>Summary:</b> Panel that displays the Files search results
 */
@SuppressWarnings("serial")
public class MFResultPanel extends JPanel implements LanguageAware, AppConfig, ListSelectionListener {

    /** The width. */
    private int width = 469;

    /** The title height. */
    private int captionHeight = 17;

    /** The MF_TYPE_COLUMN_WIDTH. */
    private int MF_TYPE_COLUMN_WIDTH = 32;

    /** The MF_CONTACT_COLUMN_WIDTH. */
    private int MF_CONTACT_COLUMN_WIDTH = 123;

    /** The MF_DATE_COLUMN_WIDTH. */
    private int MF_DATE_COLUMN_WIDTH = 115;

    /** The files MF_FILES_COLUMN_WIDTH. */
    private int MF_FILES_COLUMN_WIDTH = 124;

    /** The MF_SIZE_COLUMN_WIDTH. */
    private int MF_SIZE_COLUMN_WIDTH = 52;

    /** The table capsion's background image */
    private Image backgroundCaption = null;

    /** The scroll color color */
    private Color scrollColor = Theme.CAPTION_COLOR;

    /** The result list. */
    private JTable resultList = null;

    /** The table header */
    private JTableHeader tableHeader = null;

    /** The results scroll. */
    private JScrollPane resultsScroll = null;

    /** The line message. */
    private LineMessage lineMessage = null;

    /** The line message panel. */
    private JPanel lineMessagePanel = null;

    /** The caption title. */
    private String captionTitle = null;

    /** The language manager instance. */
    private LanguageManager langAppServer = LanguageManager.getInstance();

    /** The current translation key for the string identifier */
    private String curKey = null;

    /** The MFContent. */
    private MFContent mMFContent = null;

    /** The FileSelectionListener */
    private FileSelectionListener filesSelectionListener = null;

    /** The string table. */
    private static final String[] stringTable;

    /**
     * Fills the eight-entry string table once, when the class loads. By use below, entry 4 is the
     * caption translation key, 5 the fallback caption, 6 the application key, 1 and 2 layout
     * constraints, 0 and 3 message arguments, and 7 a contact argument.
     */
    static
    {
        // Eight slots match indices 0 to 7, each of which is read somewhere in this class.
        String[] sa = new String[8];
        char[] ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            // Each character is XORed with one value of a five-value pattern, chosen by its
            // position modulo five; every entry gets the same transform.
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        // Interning makes equal strings share one instance, so the constraints passed to
        // BorderLayout compare like literal constants.
        sa[0] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[1] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[2] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[3] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[4] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[5] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[6] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0, len = ca.length; i < len; i++)
        {
            ca[i] = (char) (ca[i] ^ (int) ((new int[] { 118, 83, 3, 96, 50 })[i % 5]));
        }
        sa[7] = new String(ca).intern();
        // The finished array is published only after all eight slots are set, which keeps the
        // static final field fully filled.
        stringTable = sa;
    }

    /**
     * Class constructor.
     */
    public MFResultPanel(MFContent mffc)
    {
        // The content reference is stored before init builds the components; every other method
        // depends on the fields that init creates.
        super();
        mMFContent = mffc;
        this.init();
    }

    /**
     * Clear all loaders
     */
    public void clearAllLoaders()
    {
        // The loaders belong to the table model, so the call is delegated there; any failure,
        // including a model of another type, is printed and ignored.
        try
        {
            ((MFResultModel) resultList.getModel()).clearAllLoaders();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Apply new language to customized components.
     */
    public void applyLanguage()
    {
        try
        {
            // The caption is translated with the screen's application key; a null or blank
            // translation falls back to entry 5 so the title bar never draws empty text.
            captionTitle = langAppServer.translate(stringTable[4], getApplicationKey());
            if (captionTitle == null || captionTitle.trim().length() == 0)
            {
                captionTitle = stringTable[5];
            }
            captionTitle += "";
            // The header is repainted so its caption renderers draw again, and the panel repaint
            // at the end redraws the caption title in paintComponent.
            tableHeader.repaint();
            lineMessage.changeLanguage(getApplicationKey());
            // The date renderer is fetched only when a row exists. getCellRenderer stores one
            // renderer instance on the column, so a single applyLanguage call updates the dates of
            // every row.
            if (resultList.getRowCount() > 0)
            {
                MFDateColumn mMFDateColumn = (MFDateColumn) resultList.getCellRenderer(0, 2);
                mMFDateColumn.applyLanguage();
            }
            repaint();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Set FileSelectionListener.
     */
    public void setListFilesSelectionListener(FileSelectionListener fsl)
    {
        // Null is allowed: every handler that uses this listener checks for null first, so without
        // a listener the table still selects but reports nothing.
        filesSelectionListener = fsl;
    }

    /**
     * Determines if user data changed
     * 
     * @param user
     *            The user that changed information.
     */
    public void userDataChanged(String user)
    {
        try
        {
            // The selected items are captured as MFInfo objects before the model update, because
            // row indices can shift once userDataChanged alters the data. Afterwards each item is
            // found again by ID.
            int[] rows = resultList.getSelectedRows();
            ArrayList selectedRows = null;
            MFInfo fileItem = null;
            if (rows != null && rows.length > 0)
            {
                selectedRows = new ArrayList();
                for (int i = 0; i < rows.length; i++)
                {
                    fileItem = ((MFResultModel) resultList.getModel()).getMFInfoAt(rows[i]);
                    if (fileItem != null)
                    {
                        selectedRows.add(fileItem);
                    }
                }
            }
            ((MFResultModel) resultList.getModel()).userDataChanged(user);
            // With no prior selection there is nothing to restore, so the method stops after
            // updating the model.
            if (selectedRows == null || selectedRows.size() <= 0)
            {
                return;
            }
            for (int i = 0; i < selectedRows.size(); i++)
            {
                fileItem = (MFInfo) selectedRows.get(i);
                // Each row is looked up by MFInfo ID. An item that is no longer in the list
                // returns -1 and is skipped; for example, if two items were selected and one was
                // removed, only the other is reselected.
                int row = ((MFResultModel) resultList.getModel()).getFileItemPosInList(fileItem.getMFInfoID());
                if (row != -1)
                {
                    // addSelectionInterval adds to the current selection rather than replacing it,
                    // so the loop rebuilds a multi-row selection one row at a time.
                    resultList.getSelectionModel().addSelectionInterval(row, row);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Notify modified MFInfos
     */
    public void fireMFDataChanged()
    {
        // A full data-change event makes the JTable reread and redraw every row after MFInfo
        // objects change in place.
        try
        {
            ((MFResultModel) resultList.getModel()).fireTableDataChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Select / deselect all files in list
     */
    public void doSelectAll(boolean select)
    {
        try
        {
            // Both branches change the selection model, so valueChanged runs and updates the
            // listener's button states; the explicit repaint refreshes the row highlighting.
            if (select)
            {
                resultList.selectAll();
            }
            else
            {
                resultList.clearSelection();
            }
            resultList.repaint();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Get result list
     * 
     * @return The list.
     */
    public JTable getResultListTable()
    {
        // Returns the live table, not a copy, so callers can change its selection and model
        // directly.
        return resultList;
    }

    /**
     * Get selected files from result list
     * 
     * @return The selected rows.
     */
    public ArrayList getSelectedInfoListToDownload()
    {
        try
        {
            // Null, not an empty list, means nothing is selected. An empty list can still come
            // back when every selected item is already downloaded.
            int[] rows = resultList.getSelectedRows();
            if (rows == null)
            {
                return null;
            }
            else
            {
                if (rows.length == 0)
                {
                    return null;
                }
            }
            ArrayList fileItemsList = new ArrayList();
            for (int i = 0; i < rows.length; i++)
            {
                MFInfo item = ((MFResultModel) resultList.getModel()).getMFInfoAt(rows[i]);
                // Only items whose files are not yet downloaded are collected. For example, three
                // selected rows with one already downloaded give a list of two, which valueChanged
                // compares with the selection size.
                if (!item.isFilesDownloaded())
                {
                    fileItemsList.add(item);
                }
            }
            return fileItemsList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get selected files from result list
     * 
     * @return The selected history items.
     */
    public ArrayList getSelectedHistoryItems()
    {
        try
        {
            // Uses the same null-for-no-selection rule as getSelectedInfoListToDownload, but keeps
            // every selected row whatever its download state.
            int[] rows = resultList.getSelectedRows();
            if (rows == null)
            {
                return null;
            }
            else
            {
                if (rows.length == 0)
                {
                    return null;
                }
            }
            ArrayList fileItemsList = new ArrayList();
            for (int i = 0; i < rows.length; i++)
            {
                MFInfo item = ((MFResultModel) resultList.getModel()).getMFInfoAt(rows[i]);
                // The list holds MFInfo IDs, not the MFInfo objects themselves.
                fileItemsList.add(item.getMFInfoID());
            }
            return fileItemsList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the total number of contacts with available files downloaded
     * 
     * @return The number.
     */
    public int getNumDownloadedContacts()
    {
        // This is the model's row count, so it counts every listed item, downloaded or not.
        return ((MFResultModel) resultList.getModel()).getRowCount();
    }

    /**
     * Initialize GUI.
     */
    private void init()
    {
        // Any failure while building is printed and leaves the remaining fields null. Later
        // methods then hit their own catch blocks.
        try
        {
            // set the translation keys, background images, fonts and colors
            this.setLayout(new BorderLayout());
            this.setBackground(Color.WHITE);
            this.setBorder(Theme.PANEL_BORDER);

            curKey = stringTable[4];
            captionTitle = langAppServer.translate(curKey, getApplicationKey());

            try
            {
                // A failed image load is ignored; paintComponent skips the title bar image when
                // backgroundCaption is null and draws only the text.
                backgroundCaption = ImageResources.loadImage(ImageResources.CAPTION_BACKGROUND);
            }
            catch (Exception e1)
            {
            }

            // initialize the result list
            resultList = new JTable(new MFResultModel(null)) {

                // Each column gets its renderer lazily. The first call creates one and stores it
                // on the TableColumn, and later calls reuse that same instance. Columns past 3 use
                // the size renderer.
                @Override
                public TableCellRenderer getCellRenderer(int row, int column)
                {
                    // The switch uses view column indices. These equal model indices only because
                    // header reordering is turned off in init.
                    switch (column)
                    {
                        case 0:
                            try
                            {
                                TableColumn tableColumn = getColumnModel().getColumn(column);
                                TableCellRenderer renderer = tableColumn.getCellRenderer();
                                if (renderer == null)
                                {
                                    // Storing the renderer on the column is what lets
                                    // applyLanguage find and update the same MFDateColumn
                                    // instance.
                                    renderer = new MFTypeColumn();
                                    tableColumn.setCellRenderer(renderer);
                                }
                                return renderer;
                            }
                            catch (Exception e)
                            {
                                // If the column model fails, a fresh renderer is returned that is
                                // not stored, so each such call builds a new one.
                                return new MFTypeColumn();
                            }
                        case 1:
                            try
                            {
                                TableColumn tableColumn = getColumnModel().getColumn(column);
                                TableCellRenderer renderer = tableColumn.getCellRenderer();
                                if (renderer == null)
                                {
                                    renderer = new MFContactColumn();
                                    tableColumn.setCellRenderer(renderer);
                                }
                                return renderer;
                            }
                            catch (Exception e)
                            {
                                return new MFContactColumn();
                            }
                        case 2:
                            try
                            {
                                TableColumn tableColumn = getColumnModel().getColumn(column);
                                TableCellRenderer renderer = tableColumn.getCellRenderer();
                                if (renderer == null)
                                {
                                    renderer = new MFDateColumn();
                                    tableColumn.setCellRenderer(renderer);
                                }
                                return renderer;
                            }
                            catch (Exception e)
                            {
                                return new MFDateColumn();
                            }
                        case 3:
                            try
                            {
                                TableColumn tableColumn = getColumnModel().getColumn(column);
                                TableCellRenderer renderer = tableColumn.getCellRenderer();
                                if (renderer == null)
                                {
                                    renderer = new MFFilesColumn();
                                    tableColumn.setCellRenderer(renderer);
                                }
                                return renderer;
                            }
                            catch (Exception e)
                            {
                                return new MFFilesColumn();
                            }
                        // Column 4 and any later index fall here and share the lazily stored
                        // MFSizeColumn.
                        default:
                            try
                            {
                                TableColumn tableColumn = getColumnModel().getColumn(column);
                                TableCellRenderer renderer = tableColumn.getCellRenderer();
                                if (renderer == null)
                                {
                                    renderer = new MFSizeColumn();
                                    tableColumn.setCellRenderer(renderer);
                                }
                                return renderer;
                            }
                            catch (Exception e)
                            {
                                return new MFSizeColumn();
                            }
                    }
                }

                // The ToolTipManager is shared by the whole application, so this turns on
                // lightweight popups for every component, not just this table.
                @Override
                public JToolTip createToolTip()
                {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    return super.createToolTip();
                }
            };
            // Registering the panel as the selection listener makes valueChanged run on every
            // selection change, whether from the user or from code.
            resultList.getSelectionModel().addListSelectionListener(this);
            resultList.setAutoscrolls(true);
            // Only the last column absorbs width changes, which keeps the first four at the widths
            // set by resizeColumns.
            resultList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            resultList.setBorder(null);
            // Multiple-interval selection allows separate ranges of rows; the multi-row branches
            // in valueChanged and the selected-item getters depend on it.
            resultList.setSelectionMode(resultList.getSelectionModel().MULTIPLE_INTERVAL_SELECTION);
            // A spacing of 0 by 1 leaves a one-pixel gap between rows and none between cells. The
            // grid is turned off just below.
            resultList.setIntercellSpacing(new Dimension(0, 1));
            resultList.setShowGrid(false);
            resultList.setRowSelectionAllowed(true);
            // Rows are 35 pixels high, which fixes the height of every renderer's cell.
            resultList.setRowHeight(35);
            // A non-opaque table doesn't fill its own background, so the viewport background set
            // below shows around the rows.
            resultList.setOpaque(false);
            // The listeners receive this panel and call back through the static bridges, since the
            // handlers are private.
            resultList.addMouseListener(new MFResultMouseListener(this));
            resultList.addMouseMotionListener(new MFResultMouseMotionListener(this));
            TableColumnModel tcm = resultList.getColumnModel();
            // Every column except the last gets MFResultCaption(false), and the last gets
            // MFResultCaption(true). The header handlers cast every header renderer to
            // MFResultCaption, and paintHeader reads the last one.
            for (int i = 0; i < resultList.getColumnCount() - 1; i++)
            {
                tcm.getColumn(i).setHeaderRenderer(new MFResultCaption(false));
            }
            tcm.getColumn(resultList.getColumnCount() - 1).setHeaderRenderer(new MFResultCaption(true));
            tableHeader = resultList.getTableHeader();
            // With reordering off, view index equals model index, so the fixed column numbers in
            // getCellRenderer, sortResults and the header handlers stay correct.
            tableHeader.setReorderingAllowed(false);
            tableHeader.setResizingAllowed(true);
            // The header has its own mouse and motion listeners, which drive pressed, rollover and
            // sort changes through onMouseDown, onMouseUp, onColumnHeaderMouseEvent and
            // onMouseOut.
            tableHeader.addMouseListener(new MFResultPanelMouseListener(this));
            tableHeader.addMouseMotionListener(new MFResultMouseMotionHandler(this));

            // initialize the results scroll pane
            resultsScroll = new JScrollPane(resultList) {

                // The header strip is painted before the scroll pane's own painting, so the
                // viewport and scroll bar draw on top of it.
                @Override
                public void paintComponent(Graphics g)
                {
                    paintHeader(g, getWidth(), getHeight());
                    super.paintComponent(g);
                }
            };
            resultsScroll.getViewport().setBackground(Theme.VIEWPORT_BACKGROUND);
            resultsScroll.setOpaque(false);
            resultsScroll.setBorder(null);
            resultsScroll.setFocusable(false);
            // Mouse events on the viewport itself, not on the table, go to this listener, which
            // also receives the panel.
            resultsScroll.getViewport().addMouseListener(new ResultViewportMouseListener(this));
            // initialize line message panel
            lineMessagePanel = new JPanel(null);
            lineMessagePanel.setBackground(Color.WHITE);
            lineMessage = new LineMessage();
            lineMessagePanel.add(lineMessage);
            lineMessage.setSize(432, 24);
            lineMessage.setFont(Theme.DEFAULT_FONT);
            // This places the 432 by 24 message at x 11 and y 16 inside its panel; the earlier
            // setSize gives the same size.
            lineMessage.setBounds(11, 16, 432, 24);
            // The caption is computed again with the entry 5 fallback, the same rule applyLanguage
            // uses.
            captionTitle = langAppServer.translate(stringTable[4], getApplicationKey());
            if (captionTitle == null || captionTitle.trim().length() == 0)
            {
                captionTitle = stringTable[5];
            }
            captionTitle += "";
            // Minimum widths stop a user from dragging a column narrower than its default. These
            // calls assume the model has at least five columns.
            tcm.getColumn(0).setMinWidth(MF_TYPE_COLUMN_WIDTH);
            tcm.getColumn(1).setMinWidth(MF_CONTACT_COLUMN_WIDTH);
            tcm.getColumn(2).setMinWidth(MF_DATE_COLUMN_WIDTH);
            tcm.getColumn(3).setMinWidth(MF_FILES_COLUMN_WIDTH);
            tcm.getColumn(4).setMinWidth(MF_SIZE_COLUMN_WIDTH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Paint scroll header.
     */
    private void paintHeader(Graphics g, int width, int height)
    {
        try
        {
            // The whole scroll pane area is first filled with the caption color.
            g.setColor(scrollColor);
            g.fillRect(0, 0, width, height);

            int rightOffset = 0;
            if (resultsScroll.getVerticalScrollBar().isVisible())
            {
                // When the vertical bar shows, the strip above it is its width plus 2 pixels wide.
                // For a 469-pixel pane with a 17-pixel bar, rightOffset is 19 and the image starts
                // at x 450.
                rightOffset = resultsScroll.getVerticalScrollBar().getWidth() + 2;
                width = width - rightOffset;

                TableColumn column = resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);

                if (column == null)
                {
                    return;
                }
                TableCellRenderer renderer = column.getHeaderRenderer();
                if (renderer == null)
                {
                    return;
                }
                Image img = null;
                // The image follows the last caption's state: its selected background when that
                // column is the sort column, its normal background otherwise. Any other renderer
                // type draws nothing.
                if (renderer instanceof MFResultCaption)
                {
                    MFResultCaption cap = (MFResultCaption) renderer;
                    if (cap.isSelected())
                    {
                        img = cap.getSelectedBackgroundImage();
                    }
                    else
                    {
                        img = cap.getBackgroundImage();
                    }
                }
                else
                {
                    return;
                }
                if (img != null)
                {
                    // The image is drawn at y 1 and is captionHeight plus 2 pixels tall, which is
                    // 19 with the default height of 17, so it lines up with the header row.
                    g.drawImage(img, width, 1, rightOffset, captionHeight + 2, null);
                }
            }
        }
        catch (Exception e)
        {
            // Any painting failure ends quietly, so the pane still paints its own content
            // afterwards.
            return;
        }
    }

    /**
     * Restores the default widths, which add up to 446 pixels (32 + 123 + 115 + 124 + 52). It runs
     * after each non-empty result load, so any column widths the user dragged are reset.
     */
    private void resizeColumns()
    {
        try
        {
            TableColumnModel tcm = resultList.getColumnModel();
            tcm.getColumn(0).setPreferredWidth(MF_TYPE_COLUMN_WIDTH);
            tcm.getColumn(0).setMinWidth(MF_TYPE_COLUMN_WIDTH);
            tcm.getColumn(1).setPreferredWidth(MF_CONTACT_COLUMN_WIDTH);
            tcm.getColumn(1).setMinWidth(MF_CONTACT_COLUMN_WIDTH);
            tcm.getColumn(2).setPreferredWidth(MF_DATE_COLUMN_WIDTH);
            tcm.getColumn(2).setMinWidth(MF_DATE_COLUMN_WIDTH);
            tcm.getColumn(3).setPreferredWidth(MF_FILES_COLUMN_WIDTH);
            tcm.getColumn(3).setMinWidth(MF_FILES_COLUMN_WIDTH);
            tcm.getColumn(4).setPreferredWidth(MF_SIZE_COLUMN_WIDTH);
            tcm.getColumn(4).setMinWidth(MF_SIZE_COLUMN_WIDTH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Paints the caption title.
     */
    @Override
    public void paintComponent(Graphics g)
    {
        // The superclass paints the white background first; the title bar and text are then drawn
        // over it.
        super.paintComponent(g);
        try
        {
            Graphics2D g2 = (Graphics2D) g;
            // paint the title bar
            if (backgroundCaption != null)
            {
                // The caption image is inset one pixel on each side, spanning the width minus 2
                // and captionHeight pixels tall.
                g2.drawImage(backgroundCaption, 1, 1, getWidth() - 2, captionHeight, null);
            }
            Color oldColor = g2.getColor();
            if (captionTitle != null)
            {
                g2.setFont(Theme.DEFAULT_FONT);
                // Drawing the title in light gray at x 8 and then in black at x 7, on the same
                // baseline of 14, gives a one-pixel shadow.
                g2.setColor(Color.lightGray);
                g2.drawString(captionTitle, 8, 14);
                g2.setColor(Color.black);
                g2.drawString(captionTitle, 7, 14);
            }
            // The saved color is restored so painting that follows isn't left drawing in black.
            g2.setColor(oldColor);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Remove the MFInfo from list
     * 
     * @param mffi
     *            The MFInfo
     */
    public void removeMFInfo(MFInfo mffi)
    {
        // Removal is delegated to the model, which owns the rows. Failures are printed.
        try
        {
            ((MFResultModel) resultList.getModel()).removeMFInfo(mffi);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clear the selection in the results list.
     */
    private void onClearSelectionInList()
    {
        try
        {
            // The listener is told first; clearing the selection then fires valueChanged, which
            // also turns the download and remove actions off.
            if (filesSelectionListener != null)
            {
                filesSelectionListener.setAllSelected(false);
            }
            resultList.getSelectionModel().clearSelection();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Show tooltips for the contact and files columns.
     * 
     * @param e
     *            MouseEvent
     */
    private void onResultListMoved(MouseEvent e)
    {
        try
        {
            // The tooltip is reset on every move, so leaving column 1 or 3, or moving over a blank
            // value, removes the tip.
            resultList.setToolTipText(null);
            Point p = e.getPoint();
            int col = resultList.columnAtPoint(p);
            int row = resultList.rowAtPoint(p);
            // rowAtPoint and columnAtPoint return -1 outside the cells, which ends the handler
            // with no tooltip.
            if (row < 0 || col < 0)
            {
                return;
            }
            MFInfo item = ((MFResultModel) resultList.getModel()).getMFInfoAt(row);
            if (item == null)
            {
                return;
            }
            // Only column 1, which uses the user name, and column 3, which uses the item's files
            // tooltip, show tips. A null or blank value shows none.
            switch (col)
            {
                case 1:
                    if (item.getUserName() == null || item.getUserName().trim().length() == 0)
                    {
                        return;
                    }
                    resultList.setToolTipText(item.getUserName());
                    break;
                case 3:
                    if (item.mFilesColumnToolTip == null || item.mFilesColumnToolTip.trim().length() == 0)
                    {
                        return;
                    }
                    resultList.setToolTipText(item.mFilesColumnToolTip);
                    break;
                default:
                    break;
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Display context menu for results list.
     * 
     * @param e
     *            MouseEvent
     */
    private void onResultListPressed(MouseEvent e)
    {
        try
        {
            // Presses that are not the platform's popup trigger are ignored here; ordinary clicks
            // go to onResultListClicked instead.
            if (!e.isPopupTrigger())
            {
                return;
            }
            int row = resultList.rowAtPoint(e.getPoint());
            if (row < 0)
            {
                return;
            }

            MFInfo item = ((MFResultModel) resultList.getModel()).getMFInfoAt(row);
            if (item == null)
            {
                return;
            }

            ActionHandler ah = ActionHandler.getInstance();
            ContactRegistry cr = ContactRegistry.getInstance();
            // The row under the pointer becomes the only selection before the menu opens, so menu
            // actions apply to that item.
            resultList.getSelectionModel().clearSelection();
            resultList.getSelectionModel().addSelectionInterval(row, row);
            // Items without a user ID get no menu, although their row stays selected.
            if (item.mUserID != null)
            {
                // A contact known to the registry is used when one exists. Otherwise a temporary
                // Contact2 is built from the user ID and entry 7, so the menu can still open.
                Contact2 tempCont = cr.findContact(item.mUserID) == null ? null : cr.findContact(item.mUserID).getContact();
                if (tempCont == null)
                {
                    tempCont = new Contact2(item.mUserID, item.mUserID, stringTable[7], item.mUserID);
                }
                // The menu opens over the table at the press point.
                ah.showContactMenu(new Contact(tempCont), (short) 14, resultList, e.getPoint());
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Download the selected item on double click, otherwise deselect all when
     * nothing is selected.
     * 
     * @param e
     *            MouseEvent
     */
    private void onResultListClicked(MouseEvent e)
    {
        try
        {
            // A left-button double-click downloads only when exactly one row is selected and its
            // files are not yet downloaded. With two rows selected it does nothing.
            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
            {
                int[] rows = resultList.getSelectedRows();
                if (rows == null || rows.length == 0 || rows.length > 1)
                {
                    return;
                }
                if (filesSelectionListener != null)
                {
                    MFInfo item = ((MFResultModel) resultList.getModel()).getMFInfoAt(rows[0]);
                    if (!item.isFilesDownloaded())
                    {
                        filesSelectionListener.downloadFile(item);
                    }
                }
                return;
            }
            // Any other click that leaves no rows selected resets the listener's select-all state
            // and clears the table selection.
            int[] rows = resultList.getSelectedRows();
            if (rows == null || rows.length == 0)
            {
                if (filesSelectionListener != null)
                {
                    filesSelectionListener.setAllSelected(false);
                }
                resultList.clearSelection();
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Clear the list
     */
    public void clearResults()
    {
        // Clears the model and detaches the table and header. No message panel is added here, so
        // the panel stays empty below its caption until results are shown again.
        try
        {
            ((MFResultModel) resultList.getModel()).clear();
            remove(resultsScroll);
            remove(tableHeader);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Show the results list.
     * 
     * @param results
     *            The results.
     */
    public void showDownloadResults(ArrayList results)
    {
        try
        {
            ((MFResultModel) resultList.getModel()).setValues(results);
            if (((MFResultModel) resultList.getModel()).getRowCount() == 0)
            {
                ((MFResultModel) resultList.getModel()).clear();
                // For an empty result, the table and header are removed and the message panel
                // takes the slot the scroll pane used, entry 1.
                remove(resultsScroll);
                remove(tableHeader);
                add(lineMessagePanel, stringTable[1]);
                lineMessage.showMessage(stringTable[3], stringTable[0], getApplicationKey(), ImageResources.getIcon(ImageResources.EMPTY_RESULTS_ICON), false, null, Color.BLACK, Theme.LINE_MESSAGE_STYLE, true);
            }
            else
            {
                // The message panel is removed first, since BorderLayout keeps only one component
                // per position. The header is then added under entry 2 and the scroll pane under
                // entry 1.
                remove(lineMessagePanel);
                add(tableHeader, stringTable[2]);
                add(resultsScroll, stringTable[1]);
                ((MFResultModel) resultList.getModel()).setValues(results);
                // resizeColumns runs after every non-empty load, so each new result set starts at
                // the default column widths.
                resizeColumns();
            }
            // Focus moves to the table so the keyboard works in the list right away, even when it
            // is empty.
            resultList.requestFocus(true);
            repaint();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On column header released
     * 
     * @param p
     *            Point
     */
    private void onColumnHeaderReleased(Point p)
    {
        try
        {
            // getColumnIndexAtX returns -1 past the last column; -1 passes the range check and
            // falls to the default case, so no sort happens.
            int column = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
            if (column >= tableHeader.getColumnModel().getColumnCount())
            {
                return;
            }
            // The column index is used directly as the sort type, so column 0 sorts by type 0 and
            // column 4 by type 4.
            switch (column)
            {
                case 0:
                    sortResults((short) 0);
                    return;
                case 1:
                    sortResults((short) 1);
                    return;
                case 2:
                    sortResults((short) 2);
                    return;
                case 3:
                    sortResults((short) 3);
                    return;
                case 4:
                    sortResults((short) 4);
                default:
                    return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On column header pressed
     * 
     * @param p
     *            Point
     */
    private void onColumnHeaderPressed(Point p)
    {
        try
        {
            // Only the column under the point is marked pressed, and all others are cleared. For x
            // past the columns, the index is -1, so every column ends up not pressed.
            int column = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
            if (column >= tableHeader.getColumnModel().getColumnCount())
            {
                return;
            }
            TableColumn tableColumn = null;
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
            {
                tableColumn = tableHeader.getColumnModel().getColumn(i);
                if (i != column)
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setPressed(false);
                }
                else
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setPressed(true);
                }
            }
            tableHeader.repaint();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On column header mouse event
     * 
     * @param p
     *            Point
     */
    private void onColumnHeaderMouseEvent(Point p)
    {
        try
        {
            // Rollover works like pressed: one column highlighted, the rest cleared. With an index
            // of -1, the rollover highlight disappears.
            int column = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
            if (column >= tableHeader.getColumnModel().getColumnCount())
            {
                return;
            }
            TableColumn tableColumn = null;
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
            {
                tableColumn = tableHeader.getColumnModel().getColumn(i);
                if (i != column)
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setRollover(false);
                }
                else
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setRollover(true);
                }
            }
            tableHeader.repaint();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On column header mouse exit event
     */
    private void onColumnHeaderMouseExitEvent()
    {
        try
        {
            // When the mouse leaves the header, every rollover flag is cleared so no caption stays
            // highlighted.
            TableColumn tableColumn = null;
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
            {
                tableColumn = tableHeader.getColumnModel().getColumn(i);
                ((MFResultCaption) tableColumn.getHeaderRenderer()).setRollover(false);
            }
            tableHeader.repaint();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Refresh the history list sorting and mark the date column as sorted.
     */
    public void updateSoringFilesHistoryList()
    {
        try
        {
            // Column 2, the date column, is always marked as the sort column here after the model
            // re-sorts the list.
            int column = 2;
            ((MFResultModel) resultList.getModel()).updateSoringFilesHistoryList();
            TableColumn tableColumn = null;
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
            {
                tableColumn = tableHeader.getColumnModel().getColumn(i);
                if (tableColumn != null)
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setPressed(false);
                    if (i == column)
                    {
                        ((MFResultCaption) tableColumn.getHeaderRenderer()).setSelected(true);
                    }
                    else
                    {
                        ((MFResultCaption) tableColumn.getHeaderRenderer()).setSelected(false);
                    }
                    // The caption to the left of the sorted column gets its border marked. For
                    // column 2 that is column 1, and column 0 has no left neighbour.
                    if (column > 0)
                    {
                        if (i == column - 1)
                        {
                            ((MFResultCaption) tableColumn.getHeaderRenderer()).setBorderSelected(true);
                        }
                    }
                }
            }
            tableHeader.repaint();
            // The scroll pane draws the last caption image above the vertical bar, so it is
            // repainted only when the bar is visible.
            if (resultsScroll.getVerticalScrollBar().isVisible())
            {
                resultsScroll.repaint();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sort results in list.
     * 
     * @param type
     *            The type.
     */
    private void sortResults(short type)
    {
        // The model sorts by the type, and the header then marks caption number type as selected,
        // clears every pressed flag and marks the left neighbour's border.
        try
        {
            ((MFResultModel) resultList.getModel()).sortResults(type);
            TableColumn tableColumn = null;
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
            {
                tableColumn = tableHeader.getColumnModel().getColumn(i);
                if (tableColumn != null)
                {
                    ((MFResultCaption) tableColumn.getHeaderRenderer()).setPressed(false);
                    if (i == type)
                    {
                        ((MFResultCaption) tableColumn.getHeaderRenderer()).setSelected(true);
                    }
                    else
                    {
                        ((MFResultCaption) tableColumn.getHeaderRenderer()).setSelected(false);
                    }
                    // For type 3, caption 2 gets its border marked; type 0 marks nothing because
                    // no column lies to its left.
                    if (type > 0)
                    {
                        if (i == type - 1)
                        {
                            ((MFResultCaption) tableColumn.getHeaderRenderer()).setBorderSelected(true);
                        }
                    }
                }
            }
            tableHeader.repaint();
            // The strip above the scroll bar mirrors the last caption's selected state, so it is
            // repainted after the sort.
            if (resultsScroll.getVerticalScrollBar().isVisible())
            {
                resultsScroll.repaint();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns a key that can be used for looking up the internationalized
     * string for this screen, or for determining whether a string has been
     * internationalized.
     * 
     * @return The key.
     */
    public String getApplicationKey()
    {
        // This key is passed to every translate call and to the line message, so all of this
        // screen's lookups share it.
        return stringTable[6];
    }

    /**
     * Selects row 0 when the list has any rows. The selection change fires valueChanged, which
     * updates the listener; an empty list is left alone.
     */
    public void selectFirstInList()
    {
        try
        {
            if (resultList.getRowCount() < 1)
            {
                return;
            }
            resultList.setRowSelectionInterval(0, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Works out which actions to enable from the selection. A single row enables download and
     * remove only if its files are not yet downloaded. With several rows, the count of rows still
     * to download picks the case: none gives remove only, all gives both, and a mix gives download
     * only.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        try
        {
            if (filesSelectionListener == null)
            {
                return;
            }
            int sitems[] = resultList.getSelectedRows();
            int listSize = resultList.getRowCount();
            if (sitems != null && sitems.length != 0)
            {
                if (sitems.length == 1)
                {
                    boolean active = !((MFResultModel) resultList.getModel()).getMFInfoAt(sitems[0]).isFilesDownloaded();
                    filesSelectionListener.setDownloadEnable(active);
                    filesSelectionListener.setRemoveEnable(active);
                }
                else
                {
                    // For example, three selected rows with one already downloaded give a list of
                    // two; 2 is not 3, so download is enabled and remove is disabled.
                    ArrayList filesToDownload = getSelectedInfoListToDownload();
                    if (filesToDownload == null || filesToDownload.size() == 0)
                    {
                        filesSelectionListener.setDownloadEnable(false);
                        filesSelectionListener.setRemoveEnable(true);
                    }
                    else if (filesToDownload.size() == sitems.length)
                    {
                        filesSelectionListener.setDownloadEnable(true);
                        filesSelectionListener.setRemoveEnable(true);
                    }
                    else
                    {
                        filesSelectionListener.setDownloadEnable(true);
                        filesSelectionListener.setRemoveEnable(false);
                    }
                }

                // Select-all is reported only when the selected count equals the row count.
                // Selecting 4 of 5 rows reports false.
                if (listSize == sitems.length)
                {
                    filesSelectionListener.setAllSelected(true);
                }
                else
                {
                    filesSelectionListener.setAllSelected(false);
                }
                return;
            } // selected nothing, unselected files
            else
            {
                // With no selection, all three states are turned off.
                filesSelectionListener.setDownloadEnable(false);
                filesSelectionListener.setRemoveEnable(false);
                filesSelectionListener.setAllSelected(false);
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * These package-level static bridges let the separate listener classes reach the private
     * handlers through the panel they hold.
     */
    static void onResultListClicked(MFResultPanel panel, MouseEvent e)
    {
        panel.onResultListClicked(e);
    }

    static void onResultListPressed(MFResultPanel panel, MouseEvent e)
    {
        panel.onResultListPressed(e);
    }

    static void onResultListMoved(MFResultPanel panel, MouseEvent e)
    {
        panel.onResultListMoved(e);
    }

    /** The mouse moved over the list: the contact and files columns show their tooltips. */
    void mouseMoved(MouseEvent e)
    {
        // Shares onResultListMoved with the static bridge, so both paths update the tooltip the
        // same way.
        onResultListMoved(e);
    }

    static void onColumnHeaderMouseEvent(MFResultPanel panel, Point p)
    {
        panel.onColumnHeaderMouseEvent(p);
    }

    /**
     * A mouse release on the header sorts by the column under the point.
     */
    static void onMouseUp(MFResultPanel panel, Point p)
    {
        panel.onColumnHeaderReleased(p);
    }

    /**
     * A mouse press on the header only marks that column as pressed; sorting waits for the
     * release.
     */
    static void onMouseDown(MFResultPanel panel, Point p)
    {
        panel.onColumnHeaderPressed(p);
    }

    static void onMouseOut(MFResultPanel panel)
    {
        panel.onColumnHeaderMouseExitEvent();
    }

    /**
     * Clears the list selection and resets the listener's select-all state.
     */
    static void clearSelection(MFResultPanel panel)
    {
        panel.onClearSelectionInList();
    }
}
