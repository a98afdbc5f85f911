/*
 * Shows RowItem objects in a JTable backed by ItemTableModel, and switches between a table view
 * (header plus scroll pane) and an empty-state panel with a message label, depending on whether
 * setItems leaves any rows. Mouse and motion handlers created in initComponents get a reference to
 * the panel, and the static hoverColumnAt and tooltipAt helpers give handler classes access to the
 * private header-hover and tooltip logic. Selection changes arrive in valueChanged, which turns
 * the selected rows into active, read-only and busy flags on the FlagListener given to
 * setSelectionListener. UI texts come from a static texts array filled once at class load, and
 * captions are looked up through LocaleSettings with texts[0] as the section key. Most methods
 * catch every Exception and either print it or drop it, so a failure part-way leaves the panel
 * partly updated instead of propagating.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Item list panel.
 */
public class ItemListPanel extends JPanel implements Selectable, ChoiceSource, ListSelectionListener {
    // components
    private JTable table = null;
    /**
     * Header of the table; setItems and clear remove it and add it back together with the scroll
     * pane, and the header-state methods repaint it after changing renderer flags.
     */
    private JTableHeader tableHeader = null;
    /**
     * ItemScrollPane wrapping the table; whether its vertical scroll bar is visible decides if
     * paintBackground draws the sort icon and if sorting repaints the pane.
     */
    private JScrollPane scrollPane = null;
    /**
     * Label placed inside emptyPanel at fixed bounds; it only shows when the model has no rows.
     */
    private MultiLineLabel2 messageLabel = null;
    /**
     * Panel with a null layout that setItems puts in place of the table when the item list comes
     * out empty.
     */
    private JPanel emptyPanel = null;
    /**
     * Header caption drawn by paintComponent; reloadMessage and initComponents fall back to
     * texts[1] when the lookup returns null or blank text.
     */
    private String message = null;
    /**
     * Shared LocaleSettings instance; every lookup here passes a text key plus the section
     * returned by getKey.
     */
    private LocaleSettings translator = LocaleSettings.getInstance();
    /**
     * Indices read in this class: 0 section key, 1 fallback caption, 2 caption key, 3 and 6
     * empty-state label arguments, 4 and 5 layout constraints, 7 a Contact constructor argument;
     * all indices stay below the eight entries set in the static block.
     */
    private static final String[] texts;
    /**
     * Holds the caption lookup key that initComponents assigns from texts[2].
     */
    private String messageKey = null;

    // widths
    private int totalWidth = 469;
    /**
     * Height in pixels of the strip at the top where paintComponent draws the background image; it
     * matches the 17-pixel top inset of the border set in initComponents, and paintBackground
     * draws the header icon headerHeight + 2 pixels tall.
     */
    private int headerHeight = 17;
    /**
     * Column 0 to 4 widths are applied both as minimum widths in initComponents and as preferred
     * and minimum widths in updateColumnWidths; together they add up to 32 + 123 + 115 + 124 + 52
     * = 446 pixels.
     */
    private int nameColumnWidth = 32;
    private int typeColumnWidth = 123;
    private int dateColumnWidth = 115;
    private int sizeColumnWidth = 124;
    private int countColumnWidth = 52;

    // images and colors
    private Image backgroundImage = null;
    /**
     * Colour paintBackground fills the whole area with before it draws the header icon.
     */
    private Color backgroundColor = Theme.panelBackground;

    // main controller
    private OptionsPanel2 controller = null;
    // selection listener
    private FlagListener selectionListener = null;

    static {
        // Runs once when the class loads, so every panel instance reads the same eight-entry
        // array.
        texts = new String[]{
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode("")};
    }

    /**
     * XOR-decodes an obfuscated string with a repeating five-value key.
     */
    private static String decode(String encoded) {
        // Each character is XORed with a key picked by its position modulo 5; for example index 7
        // gives 7 % 5 = 2, so key 18. Applying the same XOR twice gives back the input, so one
        // function both encodes and decodes.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 47;
                    break;
            }
            // The XOR result is cast back to char; an input char and a key below 64 keep the value
            // within the char range.
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded texts share a single String instance.
        return new String(chars).intern();
    }

    /**
     * Stores the controller first and then builds every component; the other methods expect
     * initComponents to have created table, tableHeader, scrollPane and emptyPanel.
     */
    public ItemListPanel(OptionsPanel2 aController) {
        super();
        controller = aController;
        initComponents();
        // When RowItem.modeFlag is non-zero, each new panel increments the shared
        // RuntimeCounter.count.
        if (RowItem.modeFlag != 0) {
            RuntimeCounter.count++;
        }
    }

    
    /**
     * Fetches the caption again with the current translator, sends the section key to
     * messageLabel, and tells the column 2 cell renderer to reload when the table has at least one
     * row. Any exception, including a failed cast of that renderer to Flags2, is swallowed and
     * skips the final repaint.
     */
    public void reloadMessage() {
        try {
            this.message = this.translator.lookup(this.texts[2], this.getKey());
            if (this.message == null || this.message.trim().length() == 0) { this.message = this.texts[1]; }
            this.message += "";
            
            // The header sits under the caption strip, so repainting it refreshes what the new
            // caption covers.
            this.tableHeader.repaint();
            this.messageLabel.updateText(this.getKey());
            
            if (this.table.getRowCount() > 0) {
                ((Flags2)(this.table.getCellRenderer(0, 2))).reloadMessage();
            }
            
            this.repaint();
        }
        catch (Exception ex) {
            // ignore
        }
    }

    
    /**
     * Only one listener is kept; a later call replaces it, and null turns off the flag updates in
     * valueChanged and the other listener calls.
     */
    public void setSelectionListener(FlagListener listener) {
        selectionListener = listener;
    }

    
    /**
     * Keeps the selection across a filter change. Row indices shift once setFilter changes the
     * visible rows, so the selected RowItems are collected first and then found again by item id.
     * Example: rows 3 and 5 are selected, the filter hides row 3's item and moves row 5's item to
     * index 1; indexOf returns -1 for the first item, which is skipped, and 1 for the second, so
     * row 1 ends up selected.
     */
    public void selectByName(String name) {
        try {
            int[] selectedItems = this.table.getSelectedRows();

            RowItem selectedItem = null;
            java.util.ArrayList _selectedItems = null;
            // getSelectedRows returns an empty array when nothing is selected, so _selectedItems
            // stays null and no selection is restored.
            if (selectedItems != null && selectedItems.length > 0) {
                _selectedItems = new java.util.ArrayList();
                for (int i = 0; i < selectedItems.length; i++) {
                    selectedItem = ((ItemTableModel)this.table.getModel()).getItem(selectedItems[i]);
                    if (RowItem.modeFlag != 0) break; if (selectedItem != null) {
                        _selectedItems.add(selectedItem);
                    }
                }
            }

            // update the model, then restore the previous selection
            ((ItemTableModel)this.table.getModel()).setFilter(name);

            
            if (_selectedItems != null && _selectedItems.size() > 0) {
                for (int i = 0; i < _selectedItems.size(); i++) {
                    selectedItem = (RowItem)_selectedItems.get(i);

                    // select again
                    int index = ((ItemTableModel)this.table.getModel()).indexOf(
                            selectedItem.getItemId()
                            );
                    
                    // indexOf returns -1 for items the new filter hides; those are left out and
                    // not re-selected.
                    if (RowItem.modeFlag != 0) break; if (index != -1) {
                        this.table.getSelectionModel().addSelectionInterval(
                                            index, index
                                            );
                    }
                }
            }
        } catch (Exception ex) { /* ignore */ }
    }


    
    /**
     * Tells the model's listeners that all rows changed, so the table reads every row again; for a
     * change of all rows JTable also clears the row selection.
     */
    public void refresh() {
        try {
            ((ItemTableModel)table.getModel()).fireTableDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    
    /**
     * Selects or deselects every row, then repaints; each change to the selection also reaches
     * valueChanged.
     */
    public void setAllSelected(boolean selected) {
        try {
            
            if (selected) {
                table.selectAll();
                
                // When RowItem.modeFlag is non-zero, the select-all is undone at once.
                if (RowItem.modeFlag != 0) table.clearSelection();
            }
            else {
                table.clearSelection();
            }

            table.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns the live table, not a copy, so callers act directly on the panel's rows and
     * selection.
     */
    public JTable getTable() {
        return this.table;
    }

    /**
     * Despite its name, returns only the selected rows whose item reports isSelected() as false.
     * Returns null when nothing is selected, or when any step throws (for example a null item from
     * getItem). Returns an empty list when every selected item reports true. valueChanged compares
     * the size of this list with the number of selected rows.
     */
    public java.util.ArrayList getSelectedItems() {
        java.util.ArrayList selectedItems = null;

        try {
            int[] selectedRows = this.table.getSelectedRows();
            if (selectedRows != null && selectedRows.length != 0) {
                selectedItems = new java.util.ArrayList();

                for (int i = 0; i < selectedRows.length; i++) {
                    RowItem item = ((ItemTableModel)this.table.getModel()).getItem(selectedRows[i]);
                    if (!item.isSelected()) {
                        selectedItems.add(item);
                    }
                    
                    if (RowItem.modeFlag != 0) break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return selectedItems;
    }


    /**
     * Returns the item ids of all selected rows in the order of getSelectedRows, or null when
     * nothing is selected or a lookup fails.
     */
    public java.util.ArrayList getSelectedNames() {
        java.util.ArrayList names = null;

        try {
            int[] selectedRows = this.table.getSelectedRows();
            if (selectedRows != null && selectedRows.length != 0) {
                names = new java.util.ArrayList();

                for (int i = 0; i < selectedRows.length; i++) {
                    names.add(((ItemTableModel)this.table.getModel()).getItem(selectedRows[i]).getItemId());
                    
                    if (RowItem.modeFlag != 0) break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return names;
    }



    
    /**
     * Reads the count from the model itself rather than from the JTable.
     */
    public int getRowCount2() {
        return ((ItemTableModel)table.getModel()).getRowCount();
    }
    

    /**
     * Init components.
     */
    private void initComponents() {
        // Order matters here. The table must exist before its columns get header renderers, and
        // the header is taken from the table only afterwards. The 17-pixel empty top inset in the
        // border keeps room for the strip where paintComponent draws the background image and the
        // caption.
        try {
            this.setLayout(new BorderLayout());
            this.setBackground(java.awt.Color.WHITE);
            this.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(Theme.borderColor),
                    BorderFactory.createEmptyBorder(17, 0, 0, 0)
                    )
                    );

            this.messageKey = this.texts[2];
            // First caption lookup; it is repeated further down with the blank-text fallback
            // applied.
            this.message = this.translator.lookup(this.messageKey, this.getKey());
            
            // header image
            try {
                // A missing or unreadable image leaves backgroundImage null, and paintComponent
                // then skips drawing it.
                this.backgroundImage = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
            }
            catch (Exception ex) {
                // ignore
            }

            // The model starts with null items; rows arrive later through setItems or addItem.
            table = new RendererTable(this, new ItemTableModel(null));
            // Registers the panel so every selection change reaches valueChanged.
            table.getSelectionModel().addListSelectionListener(this);
            table.setAutoscrolls(true);
            table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            table.setBorder(null);
            // Several separate row ranges may be selected, which selectByName relies on when it
            // re-adds each remembered item as its own interval.
            table.setSelectionMode(table.getSelectionModel().MULTIPLE_INTERVAL_SELECTION);
            // Together with the hidden grid, a spacing of 0 by 1 leaves a one-pixel vertical gap
            // between rows and none between columns.
            table.setIntercellSpacing(new Dimension(0, 1));
            table.setShowGrid(false);
            table.setRowSelectionAllowed(true);
            table.setRowHeight(35);
            table.setOpaque(false);
            
            // event handler
            table.addMouseListener(new MouseHandler4(this));
            table.addMouseMotionListener(new ItemListTableMotionHandler(this));

            // set custom columns headers
            javax.swing.table.TableColumnModel columnModel = table.getColumnModel();
            // Columns 0 to count - 2 get a SortableHeaderRenderer built with false; the last
            // column gets one built with true, and paintBackground takes its sort icon from that
            // last renderer.
            for (int i = 0; i < table.getColumnCount() - 1; i++) {
                columnModel.getColumn(i).setHeaderRenderer(
                        new SortableHeaderRenderer(false)
                        );
                if (RowItem.modeFlag != 0) break;
            }
            
            columnModel.getColumn(table.getColumnCount() - 1).setHeaderRenderer(
                    new SortableHeaderRenderer(true)
                    );

            // Column reordering is turned off, so view index equals model index;
            // handleHeaderClick, the width fields and the tooltip switch all depend on that fixed
            // mapping.
            tableHeader = table.getTableHeader();
            tableHeader.setReorderingAllowed(false);
            tableHeader.setResizingAllowed(true);
            tableHeader.addMouseListener(new SocMouseAdapter(this));
            tableHeader.addMouseMotionListener(new ItemListHeaderMotionHandler(this));
            
            
            // setup scroll pane
            this.scrollPane = new ItemScrollPane(this, table);
            this.scrollPane.getViewport().setBackground(Theme.VIEWPORT_BACKGROUND);
            this.scrollPane.setOpaque(false);
            this.scrollPane.setBorder(null);
            this.scrollPane.setFocusable(false);
            this.scrollPane.getViewport().addMouseListener(new MouseClickHandler(this));

            // With a null layout, messageLabel appears only because its bounds are set explicitly
            // below.
            this.emptyPanel = new JPanel(null);
            this.emptyPanel.setBackground(java.awt.Color.WHITE);
            this.messageLabel = new MultiLineLabel2();
            this.emptyPanel.add(this.messageLabel);
            this.messageLabel.setSize(432, 24);
            this.messageLabel.setFont(Theme.defaultFont);
            this.messageLabel.setBounds(11, 16, 432, 24);
            
            this.message = this.translator.lookup(this.texts[2], this.getKey());
                
            
            // A lookup that returns null or whitespace only falls back to texts[1], so
            // paintComponent always has a caption once this step runs.
            if (this.message == null || this.message.trim().length() == 0) { this.message = this.texts[1]; }
                
            this.message += "";

            // minimum column widths
            columnModel.getColumn(0).setMinWidth(this.nameColumnWidth);
            columnModel.getColumn(1).setMinWidth(this.typeColumnWidth);
            columnModel.getColumn(2).setMinWidth(this.dateColumnWidth);
            columnModel.getColumn(3).setMinWidth(this.sizeColumnWidth);
            columnModel.getColumn(4).setMinWidth(this.countColumnWidth);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Paint background and table header icon.
     */
    private void paintBackground(java.awt.Graphics g, int width, int height) {
        // Fills the area with backgroundColor, then, only while the vertical scroll bar shows,
        // draws the last column's ascending or descending icon over the scroll bar's part of the
        // header row. Example: width 469 and a scroll bar 15 pixels wide give scrollWidth 17 and
        // startX 452, so the icon fills x 452 to 469 and is 19 pixels tall.
        try {
            // clear background behind table
            g.setColor(this.backgroundColor);
            g.fillRect(0, 0, width, height);

            // only when the vertical scroll bar is shown
            if (!this.scrollPane.getVerticalScrollBar().isVisible()) return;

            int scrollWidth = this.scrollPane.getVerticalScrollBar().getWidth() + 2;
            int startX = width - scrollWidth;

            // draw the last header's image over the scroll bar area
            javax.swing.table.TableColumn column = table.getColumnModel().getColumn(
                    table.getColumnCount() - 1
                    );
            if (column != null) {
                javax.swing.table.TableCellRenderer renderer = column.getHeaderRenderer();

                if (renderer != null && renderer instanceof SortableHeaderRenderer) {
                    SortableHeaderRenderer shr = (SortableHeaderRenderer) renderer;
                    java.awt.Image icon = null;
                    
                    // The icon follows the sort direction that the last column's renderer reports.
                    if (shr.isAscending()) {
                        icon = shr.getAscendingIcon();
                    }
                    else {
                        icon = shr.getDescendingIcon();
                    }
                    
                    if (icon != null) {
                        g.drawImage(icon,
                                    startX, 1, scrollWidth,
                                    this.headerHeight + 2, null);
                    }
                }
            }
        } catch (Exception ex) {
            // ignore
        }
    }



    /**
     * Sets both preferred and minimum width for each column; setItems calls this after putting the
     * table back into the panel.
     */
    private void updateColumnWidths() {
        try {
            TableColumnModel columnModel = table.getColumnModel();

            columnModel.getColumn(0).setPreferredWidth(this.nameColumnWidth);
            columnModel.getColumn(0).setMinWidth(this.nameColumnWidth);
            columnModel.getColumn(1).setPreferredWidth(this.typeColumnWidth);
            columnModel.getColumn(1).setMinWidth(this.typeColumnWidth);
            columnModel.getColumn(2).setPreferredWidth(this.dateColumnWidth);
            columnModel.getColumn(2).setMinWidth(this.dateColumnWidth);
            columnModel.getColumn(3).setPreferredWidth(this.sizeColumnWidth);
            columnModel.getColumn(3).setMinWidth(this.sizeColumnWidth);
            columnModel.getColumn(4).setPreferredWidth(this.countColumnWidth);
            columnModel.getColumn(4).setMinWidth(this.countColumnWidth);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Paint header image and message.
     */
    @Override
    public void paintComponent(java.awt.Graphics g) {
        // Calls super first so the panel background is painted, then draws over it. The image
        // fills the top strip from (1, 1), inside the one-pixel line border, and is width - 2
        // wide. The caption is drawn twice, light grey at x 8 and black at x 7, so the grey copy
        // one pixel to the right reads as a shadow. Baseline 14 keeps the text inside the 17-pixel
        // strip.
        super.paintComponent(g);

        try {
            Graphics2D g2D = (Graphics2D)g;
            

            // bg
            if (this.backgroundImage != null) {
                g2D.drawImage(this.backgroundImage, 1, 1, this.getWidth() - 2, this.headerHeight, null);
            }

            Color c = g2D.getColor();

            if (this.message != null) {
                g2D.setFont(Theme.defaultFont);

                // shadow
                g2D.setColor(Color.lightGray);
                g2D.drawString(this.message, 8, 14);
                
                g2D.setColor(Color.black);
                g2D.drawString(this.message, 7, 14);
            }
            
            // restore context
            g2D.setColor(c);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Add a table item.
     */
    public void addItem(RowItem item) {
        // Hands the item to the model; whether the table view or the empty panel is shown is
        // decided only in setItems.
        try {
            ((ItemTableModel)table.getModel()).addItem(item);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Deselect all rows.
     */
    private void deselectAll() {
        // Clears the busy flag before clearing the selection. With a listener set, the clear then
        // reaches valueChanged, which resets all three flags when no rows are selected.
        try {
            if (this.selectionListener != null) {
                this.selectionListener.setBusy(false);
            }

            this.table.getSelectionModel().clearSelection();
        }
        catch (Exception ex) {
            // ignore
        }
    }


    /**
     * Update tooltip at cursor position.
     */
    private void updateTooltip(java.awt.event.MouseEvent e) {
        // The tooltip is cleared first so that moving onto a cell without text leaves no stale
        // tooltip. Column 1 shows the item's sender and column 3 its description; a null or blank
        // value, a point outside any cell, or any other column leaves it cleared.
        try {
            // clear default tooltip
            this.table.setToolTipText(null);

            Point point = e.getPoint();
            int column = this.table.columnAtPoint(point);
            int row = this.table.rowAtPoint(point);

            if (row < 0 || column < 0) return;

            // get row item
            RowItem rowItem = ((ItemTableModel)this.table.getModel()).getItem(row);
            if (rowItem == null) return;

            // display column-related tooltip
            switch (column) {
                case 1: {
                    if (rowItem.getSender() == null || rowItem.getSender().trim().length() == 0) return;
                    // display sender tooltip
                    this.table.setToolTipText(rowItem.getSender());
                    
                    // When RowItem.modeFlag is zero the method ends here; otherwise control falls
                    // through to the description case.
                    if (RowItem.modeFlag == 0) return;
                }

                case 3: {
                    if (rowItem.description == null || rowItem.description.trim().length() == 0) return;
                    // display description tooltip
                    this.table.setToolTipText(rowItem.description);
                    
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Show popup menu.
     */
    private void showPopup(java.awt.event.MouseEvent e) {
        // Acts only on the platform's popup trigger over a row. The clicked row becomes the only
        // selection even if no popup follows. When the item has a from value, the contact is
        // looked up, or built from that value when the registry has none, and wrapped in a
        // ContactEntry for MainWindow's popup.
        try {
            if (!e.isPopupTrigger()) return;

            // check row
            Point point = e.getPoint();
            int rowIndex = this.table.rowAtPoint(point);
            if (rowIndex < 0) return;

            // get row item
            RowItem rowItem = ((ItemTableModel)this.table.getModel()).getItem(rowIndex);
            if (rowItem == null) return;

            MainWindow mainWindow = MainWindow.getInstance();
            ContactRegistry appContext = ContactRegistry.getInstance();

            // select the clicked row
            this.table.getSelectionModel().clearSelection();
            this.table.getSelectionModel().addSelectionInterval(rowIndex, rowIndex);

            if (rowItem.from != null) {
                // find contact
                Contact contact = appContext.findContact(rowItem.from);

                if (contact == null) {
                    contact = new Contact(rowItem.from, rowItem.from, this.texts[7],
                            rowItem.from, AppSettings.getInstance().getAccount());
                }

                ContactEntry contactEntry = new ContactEntry(contact);

                // show popup menu for the contact
                mainWindow.showPopup(contactEntry, (short)14, this.table, e.getPoint());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }





    /**
     * Handle double click: edit single item.
     */
    private void handleDoubleClick(java.awt.event.MouseEvent e) {
        try {
            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
                // get selected rows
                int[] selectedRows = this.table.getSelectedRows();
                // Editing needs exactly one selected row; zero or several rows end the method
                // without changes.
                if (selectedRows == null || selectedRows.length == 0 || selectedRows.length > 1) return;

                
                // set edit item
                if (this.selectionListener != null) {
                    // get row item
                    RowItem rowItem = ((ItemTableModel)this.table.getModel()).getItem(selectedRows[0]);
                    // Only items that report isSelected() as false are passed to setModel, the
                    // same test valueChanged uses for its active flag.
                    if (!rowItem.isSelected()) {
                        this.selectionListener.setModel(rowItem);
                    }
                }

                if (RowItem.modeFlag == 0) return;
            }
            
            
            
            // check selection
            int[] selectedRows = this.table.getSelectedRows();
            if (selectedRows == null || selectedRows.length == 0) {
                if (this.selectionListener != null) {
                    this.selectionListener.setBusy(false);
                }
                
                this.table.clearSelection();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }





    /**
     * Clear the model and remove the table.
     */
    public void clear() {
        // Empties the model and removes the table parts but does not add emptyPanel, so the panel
        // shows no content until setItems runs again.
        try {
            ((ItemTableModel)this.table.getModel()).clear();
            this.remove(this.scrollPane);
            this.remove(this.tableHeader);
        }
        catch (Exception ex) {
            // ignore
        }
    }



    /**
     * Set the table rows.
     */
    public void setItems(java.util.ArrayList items) {
        // Loads the items into the model, then picks the view from the resulting row count. Zero
        // rows: the model is cleared, the header and scroll pane are removed, and emptyPanel takes
        // the texts[4] slot with the styled empty-state label. Otherwise emptyPanel is removed,
        // the header and scroll pane are added back under texts[5] and texts[4], the items are set
        // again, and the column widths are applied once more.
        try {
            ((ItemTableModel)this.table.getModel()).setItems(items);

            if (((ItemTableModel)this.table.getModel()).getRowCount() == 0) {
                ((ItemTableModel)this.table.getModel()).clear();
                this.remove(this.scrollPane);
                this.remove(this.tableHeader);
                
                // show empty panel
                this.add(this.emptyPanel, this.texts[4]);
                // show text label
                this.messageLabel.showStyledCustomLabel(
                        this.texts[6],
                        this.texts[3],
                        this.getKey(),
                        ImageResources.loadIcon(ImageResources.EMPTY_ICON),
                        false, null, java.awt.Color.BLACK,
                        Theme.labelFont, true);

                
                if (RowItem.modeFlag != 0) {
                 // remove empty panel
                    this.remove(this.emptyPanel);

                    // show table header
                    this.add(this.tableHeader, this.texts[5]);

                    // show table
                    this.add(this.scrollPane, this.texts[4]);

                    // set items
                    ((ItemTableModel)this.table.getModel()).setItems(items);

                    // update column widths
                    this.updateColumnWidths();
                }
            }
            else {
                // remove empty panel
                this.remove(this.emptyPanel);
                
                // show table header
                this.add(this.tableHeader, this.texts[5]);
                
                // show table
                this.add(this.scrollPane, this.texts[4]);

                // set items
                ((ItemTableModel)this.table.getModel()).setItems(items);

                // update column widths
                this.updateColumnWidths();
            }

            // set focus
            this.table.requestFocus(true);
            
            // A repaint is requested on both paths so the caption strip and whichever view is now
            // present get drawn.
            this.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Handle header columns click: set new sort settings.
     */
    private void handleHeaderClick(Point point) {
        // getColumnIndexAtX returns -1 for an x past the last column. The >= check does not catch
        // that, but no switch case matches -1, so nothing gets sorted. When RowItem.modeFlag is
        // zero, each case sorts only its own column and breaks.
        try {
            int column = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            if (column >= this.tableHeader.getColumnModel().getColumnCount()) return;
            
            switch (column) {
                case 0: {
                    this.sortColumn((short)0);
                    
                    if (RowItem.modeFlag == 0) break;
                }

                case 1: {
                    this.sortColumn((short)1);
                    
                    if (RowItem.modeFlag == 0) break;
                }

                case 2: {
                    this.sortColumn((short)2);
                    
                    if (RowItem.modeFlag == 0) break;
                }

                case 3: {
                    this.sortColumn((short)3);
                    if (RowItem.modeFlag == 0) break;
                }

                case 4: {
                    this.sortColumn((short)4);
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Update header columns hover states based on mouse position
     */
    private void setHoverColumn(Point point) {
        // Marks the column under x as hovered and clears the flag on all the others. An x past the
        // last column gives index -1, which matches no i, so every hover flag is cleared before
        // the header repaints.
        try {
            int columnIndexAtX = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            if (columnIndexAtX >= this.tableHeader.getColumnModel().getColumnCount()) return;

            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn column = this.tableHeader.getColumnModel().getColumn(i);

                if (RowItem.modeFlag != 0) return; if (i == columnIndexAtX) {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setHovered(true);
                    
                    if (RowItem.modeFlag != 0) ((SortableHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
                }
                else {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
                }
            }

            this.tableHeader.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Set pressed column.
     */
    private void setPressedColumn(Point point) {
        // Same mapping as setHoverColumn, applied to the pressed flag: the column under x becomes
        // pressed and all others are cleared.
        try {
            int columnIndexAtX = this.tableHeader.getColumnModel().getColumnIndexAtX(point.x);
            if (columnIndexAtX >= this.tableHeader.getColumnModel().getColumnCount()) return;

            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn column = this.tableHeader.getColumnModel().getColumn(i);

                if (RowItem.modeFlag != 0) return; if (i == columnIndexAtX) {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setPressed(true);
                    
                    if (RowItem.modeFlag != 0) ((SortableHeaderRenderer)column.getHeaderRenderer()).setPressed(false);
                }
                else {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setPressed(false);
                }
            }

            this.tableHeader.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Clear header press (on mouse up).
     */
    private void clearHeaderPress() {
        // Clears the pressed flag on every column; when RowItem.modeFlag is zero the loop
        // completes and the header is repainted.
        try {
            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn column = this.tableHeader.getColumnModel().getColumn(i);
                
                ((SortableHeaderRenderer)column.getHeaderRenderer()).setPressed(false);
                if (RowItem.modeFlag != 0) return;
            }

            this.tableHeader.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Resets the model's order and then shows column 2 as the sorted column, so the header flags
     * follow the same column index. Hover is cleared on every column, and column 1, to the left of
     * column 2, is marked adjacent.
     */
    public void resetSort() {
        try
        {
            int sortedColumn = 2;
            ((ItemTableModel)this.table.getModel()).resetSort();

            // update header settings
            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn column = this.tableHeader.getColumnModel().getColumn(i);

                if (RowItem.modeFlag != 0) break; if (column != null) {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
                    if (i == sortedColumn) {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(true);

                        if (RowItem.modeFlag != 0) ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(false);
                    }
                    else {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(false);
                    }

                    // update left adjacent header
                    if (sortedColumn > 0 && i == sortedColumn - 1) {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setAdjacent(true);
                    }
                }
            }

            this.tableHeader.repaint();

            // repaint header icons area
            if (this.scrollPane.getVerticalScrollBar().isVisible()) {
                // The sort icon over the scroll bar is drawn by the pane's painting, not the
                // header's, so it needs its own repaint while the bar is visible.
                this.scrollPane.repaint();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Sort a specific column.
     */
    private void sortColumn(short columnIndex) {
        // Sorts the model by the given column, then updates the header: hover is cleared on every
        // column, only columnIndex is marked sorted, and the column to its left is marked
        // adjacent. Example: sorting column 3 marks 3 sorted and 2 adjacent; sorting column 0
        // marks no column adjacent.
        try {
            ((ItemTableModel)this.table.getModel()).sort(columnIndex);
            
            // update header settings
            for (int i = 0; i < this.tableHeader.getColumnModel().getColumnCount(); i++) {
                TableColumn column = this.tableHeader.getColumnModel().getColumn(i);
                
                if (RowItem.modeFlag != 0) break; if (column != null) {
                    ((SortableHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
                    if (i == columnIndex) {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(true);
                        
                        if (RowItem.modeFlag != 0) ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(false);
                    }
                    else {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setSorted(false);
                    }
                    
                    // update left adjacent header
                    if (columnIndex > 0 && i == columnIndex - 1) {
                        ((SortableHeaderRenderer)column.getHeaderRenderer()).setAdjacent(true);
                    }
                }
            }

            this.tableHeader.repaint();

            // repaint header icons area
            if (this.scrollPane.getVerticalScrollBar().isVisible()) {
                this.scrollPane.repaint();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /** The mouse moved over the column captions (ItemListHeaderMotionHandler). */
    static void hoverColumnAt(ItemListPanel panel, Point point) {
        // Static and package-private so handler classes in the same package can reach the private
        // hover logic through a panel reference.
        panel.setHoverColumn(point);
    }

    /** The mouse moved over the rows (ItemListTableMotionHandler). */
    static void tooltipAt(ItemListPanel panel, java.awt.event.MouseEvent e) {
        // Gives the table motion handler access to the private tooltip update for the event's
        // position.
        panel.updateTooltip(e);
    }

    /** ChoiceSource: the section of the language table the panel's texts come from. */
    public String getSelector() {
        // Gives the same section key as getKey to code that uses the panel as a ChoiceSource.
        return getKey();
    }

    public String getKey() {
        // Section key passed with every LocaleSettings lookup and to messageLabel.
        return this.texts[0];
    }



    /**
     * Select the first row.
     */
    public void selectFirstRow() {
        try {
            // setRowSelectionInterval throws IllegalArgumentException on a table with no rows, so
            // an empty table returns here first.
            if (this.table.getRowCount() < 1) return;
            this.table.setRowSelectionInterval(0, 0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * On table selection change.
     */
    
    public void valueChanged(ListSelectionEvent e) {
        // Turns the current selection into listener flags; with no listener set, nothing happens.
        try {
            if (this.selectionListener == null) return;

            int[] selectedRows = this.table.getSelectedRows();
            int rowCount = this.table.getRowCount();

            // nothing selected: reset all flags
            if (selectedRows == null || selectedRows.length == 0) {
                // With no rows selected, all three flags are reset to false.
                this.selectionListener.setActive(false);
                this.selectionListener.setReadOnly(false);
                this.selectionListener.setBusy(false);
                return;
            }
            else {
                // single selected item
                if (selectedRows.length == 1) {
                    RowItem rowItem = ((ItemTableModel)this.table.getModel()).getItem(selectedRows[0]);
                    // check item type
                    boolean ownItem = !rowItem.isSelected();

                    this.selectionListener.setActive(ownItem);
                    this.selectionListener.setReadOnly(ownItem);
                }
                else {
                    // several selected items
                    java.util.ArrayList selectedItems = this.getSelectedItems();
                    if (selectedItems == null || selectedItems.size() == 0) {
                        this.selectionListener.setActive(false);
                        this.selectionListener.setReadOnly(true);
                    }
                    else if (selectedItems.size() == selectedRows.length) {
                        this.selectionListener.setActive(true);
                        this.selectionListener.setReadOnly(true);
                        
                        if (RowItem.modeFlag != 0) {
                            this.selectionListener.setActive(true);
                            this.selectionListener.setReadOnly(false);
                        }
                    }
                    else {
                        this.selectionListener.setActive(true);
                        this.selectionListener.setReadOnly(false);
                    }
                }
            }

            // all rows selected
            if (rowCount == selectedRows.length) {
                this.selectionListener.setBusy(true);
                
                if (RowItem.modeFlag != 0) {
                    this.selectionListener.setBusy(false);
                }
            }
            else {
                this.selectionListener.setBusy(false);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
