/*
 * Shows contacts in a Swing table with a painted title strip above it and a custom header. Column
 * 0 draws a checkbox icon in each row. The mouse handlers registered in buildLayout call back
 * through the static access methods into the private hover, press, toggle and header methods.
 * Those methods change the row holders' selected, locked and level fields and repaint only the
 * 35-pixel checkbox cell of the row concerned. Each row's level, flipped one row at a time or set
 * for every enabled row at once, decides which enabled rows getSelectedNames and getSelectedItems
 * return and what the listener is told. The public load methods hand new data to the ListingModel
 * and then reapply the column widths.
 */
package arel;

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
import javax.swing.table.TableModel;

public class ListingPanel extends JPanel implements Tagged3
{
   /**
    * Fixed width used only to size the painted title strip and its repaint area; it is not read
    * from the panel's real size.
    */
   private int width = 469;
   /**
    * Height of the title strip, reserved by the top empty border in buildLayout and filled by
    * paintComponent.
    */
   private int headerHeight = 17;
   /**
    * Every row is this tall, so a row's top is rowHeight * rowIndex; the hit tests rely on that to
    * turn panel points into row-relative points.
    */
   private int rowHeight = 38;

   private Image image = null;
   private Color backgroundColor = Theme.background;

   private JTable table = null;
   private JTableHeader tableHeader = null;
   private JScrollPane scrollPane = null;

   private String title = null;

   private LocaleSettings resources = LocaleSettings.getInstance();

   /**
    * Index of the row whose checkbox is under the mouse, or -1 when there is none; hoverRow sets
    * it, and toggleRow sets it to the row it acts on.
    */
   private int activeRow = -1;

   /**
    * Picks which lookup key and fallback title the panel shows, both from the string table.
    */
   private boolean showCaption = false;

   /**
    * Told after each checkbox toggle whether any row still has level 0.
    */
   private StateListener2 listener = null;

   public ListingPanel(boolean forSearch, boolean showCaption)
   {
      super();

      this.showCaption = showCaption;

      buildLayout(forSearch);
   }

   /**
    * Same title choice as in buildLayout. If the locale lookup returns null or only blanks, the
    * stored fallback string is used. Any exception is swallowed and the old title stays.
    */
   public void refreshTitle()
   {
      try
      {
         if(!showCaption)
         {
            title = resources.lookup(strings[0], getBundleName());
            if(title == null || title.trim().length() == 0)
            {
               title = strings[5];
            }
         }
         else
         {
            title = resources.lookup(strings[4], getBundleName());
            if(title == null || title.trim().length() == 0)
            {
               title = strings[3];
            }
         }
         // The title is painted by this panel, not by the header, so the strip is repainted too,
         // inset by one pixel to stay inside the line border.
         tableHeader.repaint();
         repaint(1,1, width-2, headerHeight);
      }
      catch(Exception e)
      {
      }
   }

   public void setListener(StateListener2 listener)
   {
      this.listener = listener;
   }

   public void setRows(Contact[] rows)
   {
      // Replaces the model rows and fires a full data change so the table rebuilds every row;
      // failures are swallowed.
      try
      {
         ((ListingModel) table.getModel()).setRows(rows);
         ((ListingModel) table.getModel()).fireTableDataChanged();
      }
      catch(Exception e)
      {
      }
   }

   public void refreshTable()
   {
      try
      {
         ((ListingModel) table.getModel()).fireTableDataChanged();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   private void buildLayout(boolean forSearch)
   {
      try
      {
         // The top empty border of headerHeight leaves room for the title strip that
         // paintComponent draws above the header.
         setLayout(new BorderLayout());
         setBackground(Color.WHITE);
         setBorder(BorderFactory.
                   createCompoundBorder
                   (BorderFactory.
                    createLineBorder(Theme.borderColor),
                    BorderFactory.
                    createEmptyBorder(headerHeight,0,0,0)));

         try
         {
            // A failed image load is ignored; paintComponent then skips the image and draws only
            // the title.
            image = ImageResources.load(ImageResources.BACKGROUND);
         }
         catch(Exception e){}

         if(!showCaption)
         {
            title = resources.lookup(strings[0], getBundleName());
            if(title == null || title.trim().length() == 0)
            {
               title = strings[5];
            }
         }
         else
         {
            title = resources.lookup(strings[4], getBundleName());
            if(title == null || title.trim().length() == 0)
            {
               title = strings[3];
            }
         }

         // The table gets this panel so its renderers can call back into it.
         table = new RendererTable6(this, new ListingModel(forSearch));
         table.setBorder(null);

         // Single selection keeps getSelectedRow meaningful for pressRow and toggleRow, which act
         // on exactly one row.
         table.setSelectionMode(table.getSelectionModel().SINGLE_SELECTION);

         table.setIntercellSpacing(new Dimension(0,0));
         table.setShowGrid(false);
         table.setRowSelectionAllowed(true);
         // All rows share this height, which the offset arithmetic in the hit tests depends on.
         table.setRowHeight(rowHeight);
         table.setOpaque(false);
         // Table mouse and motion events reach the private row methods through the static access
         // methods at the end of the class.
         table.addMouseListener(new DragMouseListener2(this));
         table.addMouseMotionListener(new TableMotionHandler(this));

         //install header renderer on each column
         TableColumnModel tableColumnModel = table.getColumnModel();
         // Every column but the last gets a renderer built with false and the last one gets true.
         // paintLastColumnIcon later reads the last column's renderer to draw its icon over the
         // scroll bar.
         for(int x = 0; x < table.getColumnCount() - 1; x++)
         {
            tableColumnModel.getColumn(x).
            setHeaderRenderer(new HeaderCellRenderer(false));
         }
         tableColumnModel.getColumn(table.getColumnCount() - 1).
         setHeaderRenderer(new HeaderCellRenderer(true));

         // The header is taken out of the table and placed in this panel directly, so the scroll
         // pane below scrolls only the rows.
         tableHeader = table.getTableHeader();
         // Reordering and resizing are off, so header column indexes stay equal to model column
         // indexes, which handleHeaderClick's switch relies on.
         tableHeader.setReorderingAllowed(false);
         tableHeader.setResizingAllowed(false);
         tableHeader.addMouseListener(new OscMouseHandler(this));
         tableHeader.addMouseMotionListener(new ListingHeaderMotionHandler(this));

         scrollPane = new OverlayScrollPane(this, table);
         scrollPane.setOpaque(false);
         scrollPane.setBorder(null);

         // Header and scroll pane go into the BorderLayout using constraint strings from the
         // string table.
         add(tableHeader, strings[1]);
         add(scrollPane, strings[2]);

         applyColumnWidths();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Called through accessPaintLastColumnIcon. It fills the area with the background colour and,
    * only while the vertical scroll bar is showing, draws the last column's header icon across the
    * strip above that bar.
    */
   private void paintLastColumnIcon(Graphics g, int width, int height)
   {
      try
      {
         //paint background
         g.setColor(backgroundColor);
         g.fillRect(0,0,width,height);

         boolean scrollingVertically = false;
         if(scrollPane.getVerticalScrollBar().isVisible())
         {
            scrollingVertically = true;
         }

         if(!scrollingVertically)
         {
            return;
         }

         Image iconImage = null;
         // The icon covers the scroll bar width plus two pixels. For example, width 300 and a
         // 15-pixel bar give scrollBarWidth 17 and x 283.
         int scrollBarWidth = scrollPane.getVerticalScrollBar().getWidth() + 2;
         int x = width - scrollBarWidth;

         TableColumn lastColumn =
         table.getColumnModel().getColumn(table.getColumnCount() - 1);
         if(lastColumn != null)
         {
            TableCellRenderer temp = lastColumn.getHeaderRenderer();
            if(temp != null && temp instanceof HeaderCellRenderer)
            {
               HeaderCellRenderer hcr = (HeaderCellRenderer) temp;
               iconImage = null;

               // The renderer's active state picks which of its two icons is drawn.
               if(hcr.isActive())
               {
                  iconImage = hcr.activeIcon();
               }
               else
               {
                  iconImage = hcr.inactiveIcon();
               }

               if(iconImage != null)
               {
                  g.
                  drawImage(iconImage,
                            x,
                            1,
                            scrollBarWidth,
                            headerHeight + 2,
                            null);
               }
            }
         }
      }
      catch(Exception e)
      {
      }
   }

   /**
    * Tests whether a row-relative point lies inside the checkbox bounds. Every edge counts as
    * inside, so a 20-pixel-wide box at x 5 accepts x from 5 to 25.
    */
   private boolean containsPoint(IconCheckBox iconCheckBox, Point point)
   {
      try
      {
         Rectangle rowRectangle = iconCheckBox.getBounds();

         if(rowRectangle.x <= point.x &&
            rowRectangle.y <= point.y &&
            rowRectangle.x + rowRectangle.width >= point.x &&
            rowRectangle.y + rowRectangle.height >= point.y)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return false;
   }

   /**
    * Turns off the hover mark on the active row, repaints its checkbox cell and sets activeRow
    * back to -1; it does nothing when no row is active.
    */
   private void clearActiveRow()
   {
      try
      {
         if(activeRow != -1)
         {
            ValueHolder2 row =
            ((ListingModel) table.getModel()).getRow(activeRow);
            if(row != null)
            {
               row.selected = false;
            }

            // Only the 35-pixel checkbox cell is repainted, matching column 0's preferred width.
            table.repaint(0,
                          (rowHeight * activeRow),
                          35,
                          rowHeight);

            activeRow = -1;
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Marks the selected row as locked when the press falls inside its checkbox. It acts only while
    * column 0 is the selected column.
    */
   private void pressRow(Point point)
   {
      try
      {
         if(table.getSelectedColumn() == 0)
         {
            int existingRow = table.getSelectedRow();
            // The point is changed in place, so the caller's Point ends up row-relative. For
            // example, row 2 with a click at y 90 gives 90 - 76 = 14.
            point.y -= (rowHeight * existingRow);
            CheckBoxCellRenderer cbcr =
            (CheckBoxCellRenderer) table.getCellRenderer(existingRow, 0);

            IconCheckBox iconCheckBox = cbcr.getCheckBox();

            if(iconCheckBox != null)
            {
               if(containsPoint(iconCheckBox, point))
               {
                  ValueHolder2 row =
                  ((ListingModel) table.getModel()).getRow(existingRow);

                  if(row != null)
                  {
                     row.locked = true;
                  }

                  table.repaint(0,
                                (rowHeight * existingRow),
                                35,
                                rowHeight);
               }
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Flips the selected row's level between 0 and 1 when the click falls inside its checkbox and
    * the row is enabled. Disabled rows keep their level.
    */
   private void toggleRow(Point point)
   {
      try
      {
         int existingRow = table.getSelectedRow();
         // activeRow follows the selected row even when the click misses the checkbox.
         activeRow = existingRow;
         // Shifts the caller's Point to the row's own coordinates, as in pressRow.
         point.y -= (rowHeight * existingRow);
         CheckBoxCellRenderer cbcr =
         (CheckBoxCellRenderer) table.getCellRenderer(existingRow, 0);

         IconCheckBox iconCheckBox = cbcr.getCheckBox();

         if(iconCheckBox != null && containsPoint(iconCheckBox, point))
         {
            ValueHolder2 row =
            ((ListingModel) table.getModel()).getRow(existingRow);

            if(row != null && row.enabled)
            {
               // Any level other than 0 becomes 0, so a value other than 0 or 1 is also brought
               // back into the two-state cycle.
               if(row.level == 0)
               {
                  row.level = 1;
               }
               else
               {
                  row.level = 0;
               }

               if(listener != null)
               {
                  // The listener hears about the whole table after each flip: true while at least
                  // one row is at level 0.
                  listener.onStateChanged(hasOpenRow());
               }

               table.repaint(0,
                             (rowHeight * existingRow),
                             35,
                             rowHeight);
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   public boolean hasModifiedRows()
   {
      try
      {
         return ((ListingModel) table.getModel()).hasModifiedRows();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return false;
   }

   /**
    * Scans from the last row to the first and returns true at the first row whose level is 0,
    * whether or not that row is enabled. An empty table gives false.
    */
   private boolean hasOpenRow()
   {
      try
      {
         ListingModel listingModel =
         ((ListingModel) table.getModel());

         for(int x = listingModel.getRowCount() - 1; x >= 0; x--)
         {
            ValueHolder2 row =
            listingModel.getRow(x);

            short level = row.level;

            if(level == 0)
            {
               return true;
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return false;
   }

   /**
    * Tracks which row's checkbox the mouse is over. It sets selected on that row or clears it, and
    * clears the previous active row once the mouse leaves column 0.
    */
   private void hoverRow(Point point)
   {
      try
      {
         boolean columnSelected =
         (table.columnAtPoint(point) == 0);

         if(columnSelected)
         {
            // Unlike pressRow and toggleRow, the row comes from the mouse position and not from
            // the table selection.
            int existingRow = table.rowAtPoint(point);
            point.y -= (rowHeight * existingRow);
            CheckBoxCellRenderer cbcr =
            (CheckBoxCellRenderer) table.getCellRenderer(existingRow, 0);

            IconCheckBox iconCheckBox = cbcr.getCheckBox();

            if(iconCheckBox != null)
            {
               ValueHolder2 row =
               ((ListingModel) table.getModel()).getRow(existingRow);

               if(containsPoint(iconCheckBox, point))
               {
                  row.selected = true;
                  activeRow = existingRow;
               }
               else
               {
                  row.selected = false;
                  activeRow = -1;
               }

               table.repaint(0,
                             (rowHeight * existingRow),
                             35,
                             rowHeight);
            }
         }
         else
         {
            // Outside column 0, only a row that was marked earlier needs clearing, then activeRow
            // goes back to -1.
            if(activeRow != -1)
            {
               ValueHolder2 row =
               ((ListingModel) table.getModel()).getRow(activeRow);

               row.selected = false;
               table.repaint(0,
                             (rowHeight * activeRow),
                             35,
                             rowHeight);

               activeRow = -1;
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Sets column 0 to 35 pixels, the width every checkbox repaint assumes, and column 1 to 216
    * pixels. The load methods call it again after each data change.
    */
   private void applyColumnWidths()
   {
      try
      {
         TableColumnModel tableColumnModel = table.getColumnModel();
         tableColumnModel.getColumn(0).setPreferredWidth(35);
         tableColumnModel.getColumn(1).setPreferredWidth(216);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   @Override
   public void paintComponent(Graphics g)
   {
      // The superclass paints the white background first, and the title strip is drawn over the
      // top border area.
      super.paintComponent(g);

      try
      {
         Graphics2D g2 = (Graphics2D) g;

         if(image != null)
         {
            g2.
            drawImage(image,
                      1,
                      1,
                      width - 2,
                      headerHeight,
                      null);
         }

         Color color = g2.getColor();

         if(title != null)
         {
            // The title is drawn twice, first in light gray one pixel to the right and then in
            // black, which gives a shadow effect.
            g2.setFont(Theme.DEFAULT_FONT);
            g2.setColor(Color.lightGray);
            g2.drawString(title, 8, 14);
            g2.setColor(Color.black);
            g2.drawString(title, 7, 14);
         }

         // The graphics colour is put back so later painting with this Graphics is not left in
         // black.
         g2.setColor(color);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Sets level 0 on every enabled row, which puts each of them into the set that getSelectedNames
    * returns. A table is refreshed only if at least one row changed.
    */
   public void resetStates()
   {
      try
      {
         boolean fireUpdate = false;
         ListingModel listingModel =
         (ListingModel) table.getModel();
         for(int x = listingModel.getRowCount() - 1;
             x >= 0; x--)
         {
            ValueHolder2 row = listingModel.getRow(x);
            if(row.enabled)
            {
               row.level = 0;
               fireUpdate = true;
            }
         }

         if(fireUpdate)
         {
            listingModel.fireTableDataChanged();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * The opposite of resetStates: every enabled row gets level 1 and so drops out of the set
    * reported by getSelectedNames.
    */
   public void setAllMarked()
   {
      try
      {
         boolean fireUpdate = false;
         ListingModel listingModel =
         (ListingModel) table.getModel();
         for(int x = listingModel.getRowCount() - 1;
             x >= 0; x--)
         {
            ValueHolder2 row = listingModel.getRow(x);
            if(row.enabled)
            {
               row.level = 1;
               fireUpdate = true;
            }
         }

         if(fireUpdate)
         {
            listingModel.fireTableDataChanged();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Collects the names of enabled rows at level 0, in reverse row order, so the last row's name
    * comes first. Any failure returns what was gathered so far.
    */
   public ArrayList getSelectedNames()
   {
      ArrayList list = new ArrayList();

      try
      {
         ListingModel listingModel = (ListingModel) table.getModel();
         ValueHolder2 row = null;
         for(int x = listingModel.getRowCount() - 1;
             x >= 0; x--)
         {
            row = listingModel.getRow(x);
            if(row.enabled && row.level == 0)
            {
               list.add(row.payload.getName());
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      return list;
   }

   /**
    * Same rule as getSelectedNames, but returns the row payloads instead of their names.
    */
   public ArrayList getSelectedItems()
   {
      ArrayList list = new ArrayList();

      try
      {
         ListingModel listingModel = (ListingModel) table.getModel();
         ValueHolder2 row = null;
         for(int x = listingModel.getRowCount() - 1;
             x >= 0; x--)
         {
            row = listingModel.getRow(x);
            if(row.enabled && row.level == 0)
            {
               list.add(row.payload);
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      return list;
   }

   public boolean hasChanges()
   {
      try
      {
         return ((ListingModel) table.getModel()).hasChanges();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return false;
   }

   /**
    * The model's selectNamed can change the rows, so the current selection is saved as row holders
    * first and restored afterwards by looking up each payload's name.
    */
   public void selectNamed(String name)
   {
      try
      {
         // With single selection mode this array holds at most one index.
         int[] selectedRows = table.getSelectedRows();
         ArrayList valueHolders = null;

         if(selectedRows != null && selectedRows.length > 0)
         {
            valueHolders = new ArrayList();

            for(int x = 0;  x < selectedRows.length; x++)
            {
               ValueHolder2 valueHolder =
               ((ListingModel) table.getModel()).getRow(selectedRows[x]);
               if(valueHolder != null)
               {
                  valueHolders.add(valueHolder);
               }
            }
         }

         ((ListingModel) table.getModel()).selectNamed(name);

         if(valueHolders != null && valueHolders.size() > 0)
         {
            ValueHolder2 user = null;
            int row = -1;

            for(int w = 0; w < valueHolders.size(); w++)
            {
               user = (ValueHolder2) valueHolders.get(w);
               //restore the previous selection
               row = ((ListingModel) table.getModel()).indexOf(user.payload.getName());
               // A name the model no longer lists gives -1 and is not selected again.
               if(row != -1)
               {
                  table.getSelectionModel().addSelectionInterval(row, row);
               }
            }
         }
      }
      catch(Exception e)
      {
      }
   }

   /**
    * Same save-and-restore of the selection as selectNamed, around the model's deselectNamed.
    */
   public void deselectNamed(String name)
   {
      try
      {
         int[] selectedRows = table.getSelectedRows();
         ArrayList valueHolders = null;

         if(selectedRows != null && selectedRows.length > 0)
         {
            valueHolders = new ArrayList();

            for(int x = 0;  x < selectedRows.length; x++)
            {
               ValueHolder2 valueHolder =
               ((ListingModel) table.getModel()).getRow(selectedRows[x]);
               if(valueHolder != null)
               {
                  valueHolders.add(valueHolder);
               }
            }
         }

         ((ListingModel) table.getModel()).deselectNamed(name);

         if(valueHolders != null && valueHolders.size() > 0)
         {
            ValueHolder2 user = null;
            int row = -1;

            for(int w = 0; w < valueHolders.size(); w++)
            {
               user = (ValueHolder2) valueHolders.get(w);
               //restore the previous selection
               row = ((ListingModel) table.getModel()).indexOf(user.payload.getName());
               if(row != -1)
               {
                  table.getSelectionModel().addSelectionInterval(row, row);
               }
            }
         }
      }
      catch(Exception e)
      {
      }
   }

   /**
    * Replaces the model contents with the given list, passing false as the model's third setItems
    * argument, then reapplies column widths and repaints.
    */
   public void loadItems(ArrayList users, String loginName)
   {
      try
      {
         ((ListingModel) table.getModel()).setItems(users, loginName, false);
         applyColumnWidths();
         repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Adds rows through the model with false as the second argument, then restores the fixed column
    * widths.
    */
   public void appendRows(Contact[] rows)
   {
      try
      {
         ((ListingModel) table.getModel()).appendRows(rows, false);
         applyColumnWidths();
         repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Hands all three arguments to the model unchanged; the panel only reapplies widths and
    * repaints afterwards.
    */
   public void setItems(ArrayList array,
                        String owner,
                        boolean hasAddress)
   {
      try
      {
         ((ListingModel) table.getModel()).
         setItems(array, owner, hasAddress);
         applyColumnWidths();
         repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Passes separate address and user lists to the model, then reapplies the column widths.
    */
   public void setItemLists(ArrayList address,
                            ArrayList user,
                            boolean hasAddress)
   {
      try
      {
         ((ListingModel) table.getModel()).
         setItemLists(address, user, hasAddress);
         applyColumnWidths();
         repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Column 0 sorts the model by mode 0 and column 1 by mode 1; clicks on other columns leave the
    * sort mode as it is.
    */
   private void handleHeaderClick(Point point)
   {
      try
      {
         int column =
         tableHeader.getColumnModel().getColumnIndexAtX(point.x);

         // An x beyond the last column is ignored.
         if(column >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }

         switch(column)
         {
            case 0:
               setSortMode((short) 0);
               break;
            case 1:
               setSortMode((short) 1);
               break;
            default:
               break;
         }

         // Every header renderer loses its highlight, only the clicked column is marked sorted,
         // and the column just left of it gets a left highlight. For example, a click on column 2
         // sets that flag on column 1.
         for(int x = 0; x < tableHeader.getColumnModel().getColumnCount(); x++)
         {
            TableColumn tableColumn = tableHeader.getColumnModel().getColumn(x);
            if(tableColumn != null)
            {
               //init
               ((HeaderCellRenderer) tableColumn.
                getHeaderRenderer()).setHighlighted(false);

               if(x == column)
               {
                  ((HeaderCellRenderer) tableColumn.
                   getHeaderRenderer()).setSorted(true);
               }
               else
               {
                  ((HeaderCellRenderer) tableColumn.
                   getHeaderRenderer()).setSorted(false);
               }

               if(column > 0 && x == column - 1)
               {
                  ((HeaderCellRenderer) tableColumn.
                   getHeaderRenderer()).setLeftHighlight(true);
               }
            }
         }

         tableHeader.repaint();
         scrollPane.repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Highlights only the header column under the mouse and clears every other one.
    */
   private void highlightHeaderAt(Point point)
   {
      try
      {
         int column =
         tableHeader.getColumnModel().getColumnIndexAtX(point.x);

         if(column >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }

         for(int x = 0; x < tableHeader.getColumnModel().getColumnCount(); x++)
         {
            TableColumn tableColumn = tableHeader.getColumnModel().getColumn(x);

            if(x == column)
            {
               ((HeaderCellRenderer) tableColumn.getHeaderRenderer()).
               setHighlighted(true);
            }
            else
            {
               ((HeaderCellRenderer) tableColumn.getHeaderRenderer()).
               setHighlighted(false);
            }
         }

         tableHeader.repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Marks only the header column under the press as pressed.
    */
   private void pressHeaderAt(Point point)
   {
      try
      {
         int column =
         tableHeader.getColumnModel().getColumnIndexAtX(point.x);

         if(column >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }

         for(int x = 0; x < tableHeader.getColumnModel().getColumnCount(); x++)
         {
            TableColumn tableColumn = tableHeader.getColumnModel().getColumn(x);

            if(x == column)
            {
               ((HeaderCellRenderer) tableColumn.getHeaderRenderer()).
               setPressed(true);
            }
            else
            {
               ((HeaderCellRenderer) tableColumn.getHeaderRenderer()).
               setPressed(false);
            }
         }

         tableHeader.repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Clears the pressed flag on every header column; highlight and sort flags stay as they are.
    */
   private void clearHeaderHighlights()
   {
      try
      {
         for(int x = 0; x < tableHeader.getColumnModel().getColumnCount(); x++)
         {
            TableColumn tableColumn = tableHeader.getColumnModel().getColumn(x);

            ((HeaderCellRenderer) tableColumn.getHeaderRenderer()).
            setPressed(false);
         }

         tableHeader.repaint();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Passes the mode straight to the model, which does the sorting.
    */
   private void setSortMode(short nameOrLevel)
   {
      try
      {
         ((ListingModel) table.getModel()).setSortMode(nameOrLevel);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * The bundle name from the string table, used with each title lookup key.
    */
   public String getBundleName()
   {
      return strings[6];
   }

   /**
    * Releases the model and drops the panel's references, with table cleared last inside its
    * branch. After this call, the methods that use the table fail inside their own try blocks and
    * return their default results.
    */
   public void dispose()
   {
      try
      {
         if(table != null)
         {
            TableModel tableModel = table.getModel();
            if(tableModel instanceof ListingModel)
            {
               ((ListingModel) tableModel).dispose();
               tableModel = null;
            }
            table = null;
         }

         image = null;
         tableHeader = null;
         scrollPane = null;
         title = null;
         listener = null;
      }
      catch(Exception e)
      {
      }
   }

   // entry points used by the table, header and scroll pane handlers
   static void accessPressRow(ListingPanel panel, Point point)
   {
      // The static access methods let the handler objects created in buildLayout reach this
      // panel's private methods through the instance they were given.
      panel.pressRow(point);
   }

   static void accessToggleRow(ListingPanel panel, Point point)
   {
      panel.toggleRow(point);
   }

   static void accessClearActiveRow(ListingPanel panel)
   {
      panel.clearActiveRow();
   }

   static void accessHoverRow(ListingPanel panel, Point point)
   {
      panel.hoverRow(point);
   }

   static void accessHeaderClick(ListingPanel panel, Point point)
   {
      panel.handleHeaderClick(point);
   }

   static void accessHighlightHeaderAt(ListingPanel panel, Point point)
   {
      panel.highlightHeaderAt(point);
   }

   static void accessClearHeaderHighlights(ListingPanel panel)
   {
      panel.clearHeaderHighlights();
   }

   static void accessPressHeaderAt(ListingPanel panel, Point point)
   {
      panel.pressHeaderAt(point);
   }

   static void accessPaintLastColumnIcon(ListingPanel panel, Graphics g, int width, int height)
   {
      panel.paintLastColumnIcon(g, width, height);
   }

   /**
    * Seven strings built once when the class loads: title lookup keys, fallback titles, layout
    * constraints and the bundle name.
    */
   private static final String[] strings;

   static
   {
      String[] out = new String[7];
      out[0] = decode("");
      out[1] = decode("");
      out[2] = decode("");
      out[3] = decode("");
      out[4] = decode("");
      out[5] = decode("");
      out[6] = decode("");
      strings = out;
   }

   // reverses the xor encoding of the string table
   private static String decode(String encoded)
   {
      // Each character is XORed with one value from a five-value key that repeats by position, and
      // the result is interned.
      char[] ac = encoded.toCharArray();
      int i = 0;
      do
      {
         int key;
         switch(i % 5)
         {
            case 0:
               key = 58;
               break;
            case 1:
               key = 19;
               break;
            case 2:
               key = 99;
               break;
            case 3:
               key = 87;
               break;
            default:
               key = 25;
               break;
         }
         // XOR undoes itself, so applying the same key at the same position gives back the stored
         // character.
         ac[i] = (char) (ac[i] ^ key);
         i++;
      }
      while(i < ac.length);
      return (new String(ac)).intern();
   }

   public static int flag = 0;
}
