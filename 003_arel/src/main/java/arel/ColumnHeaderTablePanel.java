/*
 * Swing panel that shows an ItemTableModel2 in a JTable, with the header and the scroll pane added
 * as separate BorderLayout children. initTable builds the table, gives every column a
 * SortHeaderRenderer (the last column's differs) and attaches helper listener objects. Header
 * actions sort the model by column and update the selected, highlighted and hovered flags on the
 * renderers. Row actions flip the flagged field of a DataRecord and tell the StateListener2
 * whether any row is still flagged. The static forward methods give other classes in the package
 * access to the private handlers.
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

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ColumnHeaderTablePanel extends JPanel
{
  /**
   * Used for every column's preferred and minimum width when autoFit is on. wideColumnWidth is
   * used when it is off.
   */
  private int columnWidth = 100;
  private int wideColumnWidth = 255;
  
  public static Constants2 sharedHelper;
  
  private final int rowLimit = 503;
  private final int alphaValue = 128;
  
  private int tableWidth = rowLimit;
  /**
   * Height base for the scroll-bar icon in paintHeaderIcon, which draws it headerHeight + 2 pixels
   * tall.
   */
  private int headerHeight = 17;
  /**
   * Fixed row height. toggleRowFlag also uses it to turn a row index into a pixel offset.
   */
  private int rowHeight = 22;
  
  private javax.swing.JScrollPane scrollPane = null;
  private javax.swing.JTable table = null;
  private javax.swing.table.JTableHeader tableHeader = null;
  
  private Dimension viewSize = new Dimension();
  private boolean autoFit = true;
  /**
   * May stay null. When set, it is notified after each flag toggle.
   */
  private StateListener2 listener = null;
  
  /**
   * Colour that paintHeaderIcon uses to fill the whole area before any icon is drawn.
   */
  private Color background = Theme.headerBackground;
  
  /**
   * Filled once by the static initializer. initTable uses the two entries as the layout
   * constraints for the header and the scroll pane.
   */
  private static final String[] strings=new String[2];
  
  static 
  {
    // XOR-decode the string table
    char[] ch = "".toCharArray();

    // Each character is XORed with one of five keys, chosen by i % 5. The second entry below uses
    // the same keying.
    for(int i=0;i < ch.length;++i)
    {
      switch(i%5)
      {
      case 0:
        ch[i]=(char)(ch[i]^31);
        break;
      case 1:
        ch[i]=(char)(ch[i]^61);
        break;
      case 2:
        ch[i]=(char)(ch[i]^86);
        break;
      case 3:
        ch[i]=(char)(ch[i]^47);
        break;
      default:
        ch[i]=(char)(ch[i]^5);
      }
    }

    strings[0] = new String(ch).intern();

    {
      char[] ch2 = "".toCharArray();

      for(int i=0;i < ch2.length;++i)
      {
        switch(i%5)
        {
        case 0:
          ch2[i]=(char)(ch2[i]^31);
          break;
        case 1:
          ch2[i]=(char)(ch2[i]^61);
          break;
        case 2:
          ch2[i]=(char)(ch2[i]^86);
          break;
        case 3:
          ch2[i]=(char)(ch2[i]^47);
          break;
        default:
          ch2[i]=(char)(ch2[i]^5);
        }
      }

      strings[1] = new String(ch2).intern();
    }
    // Created once, when the class loads, and shared by every instance.
    sharedHelper = new Constants2();
  }
  
  /**
   * autoFit must be assigned before initTable, because the model is built with it and
   * applyColumnWidths reads it. If initTable fails, the trace is printed and the panel may be left
   * without a table.
   */
  public ColumnHeaderTablePanel(boolean f) 
  {
    try
    {
      setLayout(new BorderLayout());
      autoFit = f;
      
      initTable();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * w replaces the width for the active mode. For example, (false, 300) makes every column 300
   * pixels wide at minimum and preferred size, and (true, 80) does the same with 80.
   */
  public ColumnHeaderTablePanel(boolean b, int w) 
  {
    try
    {
      setLayout(new BorderLayout());
      autoFit = b;
      if (b)
      {
        columnWidth = w;
        if ((TitledPanel2.flag)) wideColumnWidth = w;
      }
      else
      {
        wideColumnWidth = w;
      }
      
      initTable();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public JTable getTable()
  {
    return table;
  }
  
  public void setListener(StateListener2 l)
  {
    this.listener = l;
  }
  
  /**
   * Calls applyTheme on each header renderer that is a ThemedPanel, then resizes the scroll pane
   * to the current panel size. Exceptions are ignored.
   */
  public void refreshHeaders()
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      if (table != null)
      {
        TableColumnModel columnModel = table.getColumnModel();
        if (columnModel != null)
        {
          for (int i = 0; i < table.getColumnCount(); i++)
          {
            TableColumn col = columnModel.getColumn(i);
            TableCellRenderer renderer = col.getHeaderRenderer();
            if(rc) return;
            if (renderer != null && renderer instanceof ThemedPanel)
            {
              ((ThemedPanel)renderer).applyTheme();
            }
            if(rc) break;
          }
        }
        
      }
      
      resizeScroll();
      
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * With no selection, getSelectedRow gives -1, and that index goes to the model as is. Any
   * exception yields null.
   */
  public DataRecord getSelectedItem()
  {
    try
    {
      ItemTableModel2 model = (ItemTableModel2)table.getModel();
      return model.getItem(table.getSelectedRow());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * Returns null, not an empty list, if the model call fails.
   */
  public ArrayList getItems()
  {
    try
    {
      return ((ItemTableModel2)table.getModel()).getSelectedItems();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  /**
   * Returns 0 instead of failing, for example when the table was never built.
   */
  public int getRowCount3()
  {
    try
    {
      return ((ItemTableModel2)table.getModel()).getRowCount();
    }
    catch (Exception e)
    {
      return 0;
    }
  }
  
  /**
   * Widths and sort state are reset before the items are loaded, so the new list starts unsorted
   * with the first header marked. The scroll bar then goes back to the top so the list shows from
   * its first row.
   */
  public void setItems(ArrayList items)
  {
    try
    {
      applyColumnWidths();
      refreshSortState();
      ((ItemTableModel2)table.getModel()).setItems(items);
      if (scrollPane != null && scrollPane.getVerticalScrollBar() != null)
      {
        scrollPane.getVerticalScrollBar().setValue(0);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void initTable()
  {
    boolean r3x=(TitledPanel2.flag);
    try
    {
      UiSetup.init();
      setOpaque(false);
      addComponentListener(new ComponentRelay(this));
      
      // The model starts with no items and uses the same autoFit mode as the column widths.
      table = new RendererTable3(this, new ItemTableModel2(null, autoFit));
      
      table.getSelectionModel();
      // Single selection is needed because toggleRowFlag acts on getSelectedRow.
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      
      // Zero spacing keeps each row exactly rowHeight pixels tall. toggleRowFlag relies on this
      // for its row offsets and its repaint strip.
      table.setIntercellSpacing(new Dimension(0, 0));
      table.setShowGrid(false);
      table.setRowSelectionAllowed(true);
      table.setDragEnabled(true);
      table.setRowHeight(rowHeight);
      table.setOpaque(false);
      table.setBorder(null);
      
      table.addMouseListener(new MouseReleaseAdapter(this));
      
      table.addMouseMotionListener(new PointTracker(this));
      
      TableColumnModel columnModel = table.getColumnModel();
      
      // All columns but the last get a SortHeaderRenderer built with false.
      for (int i = 0; i < table.getColumnCount() - 1; i++)
      {
        TableColumn col = columnModel.getColumn(i);
        col.setHeaderRenderer(new SortHeaderRenderer(this, false));
        if(r3x) return;
        if(r3x) break;
      }
      
      // The last column's renderer is built with true. paintHeaderIcon later draws this renderer's
      // images above the scroll bar.
      TableColumn c = columnModel.getColumn(table.getColumnCount() - 1);
      c.setHeaderRenderer(new SortHeaderRenderer(this, true));
      
      tableHeader = table.getTableHeader();
      tableHeader.setReorderingAllowed(false);
      // With moving and resizing off, header indexes always match the model columns that
      // selectColumn sorts by, and the fixed widths stay in place.
      tableHeader.setResizingAllowed(false);
       
      // The header is added as a child of this panel, so it stays put while the scroll pane
      // scrolls.
      add(tableHeader, strings[0]);
      tableHeader.addMouseListener(new DragMouseListener3(this));
      tableHeader.addMouseMotionListener(new HeaderMotionListener(this));
      
      scrollPane = new PaintingScrollPane2(this, table);
      scrollPane.getViewport().setBackground(Color.WHITE);
      scrollPane.setOpaque(false);
      scrollPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      scrollPane.setFocusable(false);
	  
      add(scrollPane, strings[1]);
      
      // Widths can only be applied once the columns exist.
      applyColumnWidths();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Works on the selected row, not on the row under the point. It moves p into row-relative
   * coordinates and changes the caller's Point. For example, with rowHeight 22 and row 3, p.y
   * drops by 66.
   */
  private void toggleRowFlag(Point p)
  {
    try
    {
      int row = table.getSelectedRow();
      p.y -= rowHeight * row;
      RowCellRenderer r = (RowCellRenderer)table.getCellRenderer(row, 0);
      if (r.asRenderer() != null)
      {
        ItemTableModel2 m = (ItemTableModel2)table.getModel();
        DataRecord i = m.getItem(row);
        // Only rows that are selectable are flipped. The listener is then told whether any flagged
        // row remains.
        if (i != null && i.selectable)
        {
          if (i.flagged)
          {
            i.flagged = false;
            if (((TitledPanel2.flag)))
            {
              i.flagged = true;
            }
          }
          else
          {
            i.flagged = true;
          }
          
          if (listener != null)
          {
            listener.onStateChanged(hasFlaggedRow());
          }
          
          // Repaints only the strip of the changed row. For row 3 that strip is y = 66, 22 pixels
          // high, across the full width.
          table.repaint(0, row * rowHeight, table.getWidth(), rowHeight);
        }
        
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * rowAtPoint and columnAtPoint give -1 outside the table, and the model gets those indexes as
   * is.
   */
  private void updateToolTip(Point p)
  {
    try
    {
      if (table == null) return;
      int row = table.rowAtPoint(p);
      int col = table.columnAtPoint(p);
      
      ItemTableModel2 m = (ItemTableModel2)table.getModel();
      String text = m.getCellText(row, col);
      if (text != null && text.trim().length() > 0)
      {
        table.setToolTipText(text);
        if (((TitledPanel2.flag)));
        else return;
      }
      // Clearing the tip when the cell text is blank stops an earlier cell's tip from showing.
      table.setToolTipText(null);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Delegates to the model's selectVisible. Failures are ignored.
   */
  public void clearRows()
  {
    try
    {
      ((ItemTableModel2)table.getModel()).selectVisible();
    }
    catch (Exception ex)
    {
    }
  }
  
  /**
   * Delegates to the model's clearSelection. Failures are ignored.
   */
  public void reloadModel()
  {
    try
    {
      ((ItemTableModel2)table.getModel()).clearSelection();
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * Scans from the last row up to the first and stops at the first flagged record. An empty model
   * or an exception gives false.
   */
  private boolean hasFlaggedRow()
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      ItemTableModel2 m = (ItemTableModel2)table.getModel();
      for (int i = m.getRowCount() - 1; i >= 0; i--)
      {
        DataRecord item = m.getItem(i);
        if(rc) return item.flagged;
        if (item.flagged)
        {
          return true;
        }
        if(rc) break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * The icon strip is as wide as the vertical scroll bar plus 2, right-aligned, and headerHeight +
   * 2 tall. For example, with w = 400 and a 15-pixel bar, it starts at x = 383 and is 17 by 19.
   * When the bar is hidden, only the background fill is drawn.
   */
  private void paintHeaderIcon(Graphics graphics, int w, int h)
  {
    try
    {
      graphics.setColor(background);
      graphics.fillRect(0, 0, w, h);
      
      if (!scrollPane.getVerticalScrollBar().isVisible()) 
      {
        return;
      }
      int iconWidth = scrollPane.getVerticalScrollBar().getWidth() + 2;
      int xOrigin = w - iconWidth;
      TableColumn column = table.getColumnModel().getColumn(table.getColumnCount() - 1);
      
      if (column == null) return;
      TableCellRenderer btn = column.getHeaderRenderer();
      if (btn == null) return;
      if (btn instanceof SortHeaderRenderer)
      {
        SortHeaderRenderer hBtn = (SortHeaderRenderer)btn;
        Image icon = null;
        // Shows the active image while the last column's renderer is active, and the default image
        // otherwise.
        if (hBtn.isActive())
        {
          icon = hBtn.getActiveImage();
        }
        else
        {
          icon = hBtn.getDefaultImage();
        }
        
        if (icon != null) 
        {
          graphics.drawImage(icon, xOrigin, 0, iconWidth, headerHeight + 2, null);
        }
      }
      
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * getColumnIndexAtX gives -1 when no column is at p.x. That passes the bounds check, matches no
   * case and so sorts nothing, and every renderer is then marked unselected.
   */
  private void selectColumn(Point p)
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      int index = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
      if(index >= tableHeader.getColumnModel().getColumnCount()) return;
      // In autoFit mode, header columns 0 to 4 sort by keys 0 to 4. In the other mode, only
      // columns 0 and 1 sort.
      if (autoFit)
      {
        switch (index)
        {
          case 0: 
            sortByColumn((short) 0);
            if(!rc) break;
          case 1: 
            sortByColumn((short) 1);
            if(!rc) break;
          case 2: 
            sortByColumn((short) 2);
            if(!rc) break;
          case 3: 
            sortByColumn((short) 3);
            if(!rc) break;
          case 4: 
            sortByColumn((short) 4);
            break;
          default: 
            break;
        }
      }
      if (!autoFit || rc)
      {
        switch (index)
        {
          case 0: 
            sortByColumn((short) 0);
            if (rc)
            {
              sortByColumn((short) 1);
            }
            break;
          case 1: 
            sortByColumn((short) 1);
            break;
          default: 
            break;
        }
      }
      // For each column, clears the highlight, marks only the clicked column selected, and sets
      // beforeSelected on the column just to its left.
      for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
      {
        TableColumn col = tableHeader.getColumnModel().getColumn(i);
        
        if(rc) return;
        if (col == null) 
        {
          continue;
        }
        ((SortHeaderRenderer)col.getHeaderRenderer()).setHighlighted(false);
        if (i == index)
        {
          ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(true);
          if (rc)
          {
            ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(false);
          }
        }
        else
        {
          ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(false);
        }
        
        if (index > 0)
        {
          if (i == index - 1)
          {
            ((SortHeaderRenderer)col.getHeaderRenderer()).setBeforeSelected(true);
          }
        }
        if(rc) break;
      }
      
      tableHeader.repaint();
      repaint();
      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Does the same renderer update as selectColumn, with the index fixed at 0. The first header
   * shows as selected and none is marked before it. The model's sort is then reset, and any
   * exception is ignored.
   */
  public void refreshSortState()
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      int index = 0;
      for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
      {
        TableColumn col = tableHeader.getColumnModel().getColumn(i);
        if(rc) return;
        if (col == null) 
        {
          continue;
        }
        ((SortHeaderRenderer)col.getHeaderRenderer()).setHighlighted(false);
        if (i == index)
        {
          ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(true);
          if (rc)
          {
            ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(false);
          }
        }
        else
        {
          ((SortHeaderRenderer)col.getHeaderRenderer()).setSelected(false);
        }
        
        if (index > 0)
        {
          if (i == index - 1)
          {
            ((SortHeaderRenderer)col.getHeaderRenderer()).setBeforeSelected(true);
          }
        }
        if(rc) break;
      }
      tableHeader.repaint();
      repaint();
      ((ItemTableModel2)table.getModel()).resetSort();
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * Highlights only the column under p.x and clears all the others. Only the header is repainted.
   */
  private void highlightColumn(Point p)
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      int index = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
      if(index >= tableHeader.getColumnModel().getColumnCount()) return;
      
      for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
      {
        TableColumn column = tableHeader.getColumnModel().getColumn(i);
        if(rc) return;
        if (i == index)
        {
          ((SortHeaderRenderer)column.getHeaderRenderer()).setHighlighted(true);
          if (rc)
          {
            ((SortHeaderRenderer)column.getHeaderRenderer()).setHighlighted(false);
          }
        }
        else
        {
          ((SortHeaderRenderer)column.getHeaderRenderer()).setHighlighted(false);
        }
        if(rc) break;
      }
      tableHeader.repaint();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Same pattern as highlightColumn, using the renderers' hovered flag instead.
   */
  private void setHoverColumn(Point p)
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      int index = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
      if(index >= tableHeader.getColumnModel().getColumnCount()) return;
      
      for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
      {
        TableColumn column = tableHeader.getColumnModel().getColumn(i);
        if(rc) return;
        if (i == index)
        {
          ((SortHeaderRenderer)column.getHeaderRenderer()).setHovered(true);
          if (rc)
          {
            ((SortHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
          }
        }
        else
        {
          ((SortHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
        }
        if(rc) break;
      }
      tableHeader.repaint();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Clears the hovered flag on every header renderer, for example when the mouse leaves the
   * header.
   */
  private void clearHover()
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
      {
        TableColumn column = tableHeader.getColumnModel().getColumn(i);
        ((SortHeaderRenderer)column.getHeaderRenderer()).setHovered(false);
        if(rc) return;
        if(rc) break;
      }
      tableHeader.repaint();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * The scroll pane fills the panel less 2 pixels, and the viewport is 2 pixels smaller again. A
   * 400×300 panel gives a 398×298 pane and a 396×296 viewport.
   */
  public void resizeScroll()
  {
    try
    {
      int height = getHeight() - 2;
      int width = getWidth() - 2;
      viewSize.setSize(width, height);
      scrollPane.setPreferredSize(viewSize);
      scrollPane.setSize(viewSize);
      scrollPane.getViewport().setSize(width - 2, height - 2);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Setting the minimum as well as the preferred width stops AUTO_RESIZE_ALL_COLUMNS from
   * shrinking columns below it. By default that is 100 pixels in autoFit mode and 255 otherwise.
   */
  private void applyColumnWidths()
  {
    boolean rc=(TitledPanel2.flag);
    try
    {
      TableColumnModel cm = table.getColumnModel();
      if (autoFit)
      {
        for (int i = 0; i < cm.getColumnCount(); i++)
        {
          cm.getColumn(i).setPreferredWidth(columnWidth);
          cm.getColumn(i).setMinWidth(columnWidth);
          if(rc) return;
          if(rc) break;
        }
        if(!rc) return;
      }
      for (int i = 0; i < cm.getColumnCount(); i++)
      {
        cm.getColumn(i).setPreferredWidth(wideColumnWidth);
        cm.getColumn(i).setMinWidth(wideColumnWidth);
        if(rc || rc) 
        {
          return;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Passes the column key to the model's sortBy and prints any failure.
   */
  private void sortByColumn(short col)
  {
    try
    {
      ((ItemTableModel2)table.getModel()).sortBy(col);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Static package-level bridges follow, so other classes can call the private handlers on a given
   * panel.
   */
  static void forwardToggleRowFlag(ColumnHeaderTablePanel panel, Point p)
  {
    panel.toggleRowFlag(p);
  }
  
  static void forwardUpdateToolTip(ColumnHeaderTablePanel panel, Point p)
  {
    panel.updateToolTip(p);
  }
  
  static void forwardSelectColumn(ColumnHeaderTablePanel panel, Point p)
  {
    panel.selectColumn(p);
  }
  
  static void forwardHighlightColumn(ColumnHeaderTablePanel panel, Point p)
  {
    panel.highlightColumn(p);
  }
  
  static void forwardClearHover(ColumnHeaderTablePanel panel)
  {
    panel.clearHover();
  }
  
  static void forwardSetHoverColumn(ColumnHeaderTablePanel panel, Point p)
  {
    panel.setHoverColumn(p);
  }
  
  static void forwardPaintHeaderIcon(ColumnHeaderTablePanel panel, Graphics graphics, int w, int h)
  {
    panel.paintHeaderIcon(graphics, w, h);
  }
  
  /**
   * Lets other classes read the mode that chooses the width and sort mapping.
   */
  static boolean isAutoFit(ColumnHeaderTablePanel panel)
  {
    return panel.autoFit;
  }
}
