/*
 * Shows blocked contacts in a two-column table, inside a panel whose ContentViewLayout switches
 * between the table pane and a one-line message pane; the message pane appears when the blocked
 * list is null or empty. Column 0 holds a checkbox cell, and a contact whose mType is 0 counts as
 * marked; unblockSelectedContacts returns the identifiers of the marked rows. The private mouse
 * handlers are reachable from the package only through the static handle methods. The body
 * handlers track the hovered checkbox in lastOverIndex and toggle marks. The header handlers set
 * pressed, rollover and selected flags on the ContactListCaption renderers and sort the model. The
 * constructor runs init, which creates every component the other methods read.
 */
package arel;

import arel.ui.ContentViewLayout;
import arel.ui.LineMessage;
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

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BlockedContactList extends JPanel implements PasswordStateListener
{
   private static final long serialVersionUID = -8618540177511175574L;
   
   /**
    * Full caption width; paintComponent stretches the caption background to width - 2 (467 px)
    * from x 1, and applyLanguage repaints that same strip.
    */
   private int width = 469; 
   
   /**
    * Height of the caption strip; paintHeader also uses it, drawing the last header image
    * captionHeight + 2 (19 px) tall.
    */
   private int captionHeight = 17; 
   
   /**
    * Fixed row height; the mouse handlers rely on every row having this height to turn a table y
    * into a row-local y and to build the repaint rectangle of a row.
    */
   private int rowHeight = 38;
   
   private Image backgroundCaption = null;
   
   /**
    * Colour that paintHeader fills the whole scroll pane with before the table paints over it.
    */
   private Color scrollColor = Theme.CAPTION_COLOR;
   
   private JPanel contactsView = null;
   
   private JPanel messageView = null;
   
   /**
    * Holds the two named panes and switches between them in showBlockedContactsResults.
    */
   private ContentViewLayout viewPanes = new ContentViewLayout();
   
   private JTable resultList = null;
   
   private JTableHeader tableHeader = null;
   
   private JScrollPane resultsScroll = null;
   
   private LineMessage lineMessage = null;
   
   private String captionTitle = null;
   
   private LanguageManager langAppServer = LanguageManager.getInstance();
   
   /**
    * Row whose checkbox the pointer is over, or -1 for none. onMouseMoved and onMouseReleased set
    * it; onMouseExited and moves outside column 0 reset it.
    */
   private int lastOverIndex = -1;
   
   /**
    * Optional; when set, it is told after each toggle and after each new result set whether any
    * contact is still marked (mType 0).
    */
   private CheckContactListener checkContactListener = null;
      
   /**
    * Read by position throughout the class: 0 and 1 name the two panes, 2 is the fallback caption,
    * 3 the caption translation key, 4 and 5 go to the line message, 6 and 7 are the layout
    * constraints for header and scroll pane, and 8 is the application key.
    */
   private static final String[] strings = new String[]
   {
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode("")
   };
   
   // Strings are stored XOR-encoded with a repeating five-value key
   private static String decode(String value)
   {
      // Each character is XORed with the key chosen by its position modulo 5, so positions 0, 5
      // and 10 share the first key, 1, 6 and 11 the second, and so on; running the same pass twice
      // restores the input.
      char[] chars = value.toCharArray();
      for (int index = 0; index < chars.length; index++)
      {
         int key;
         switch (index % 5)
         {
            case 0 :
               key = 15;
               break;
            case 1 :
               key = 111;
               break;
            case 2 :
               key = 108;
               break;
            case 3 :
               key = 127;
               break;
            default:
               key = 89;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      // The result is interned, so equal decoded strings share one instance.
      return new String(chars).intern();
   }
   
   public BlockedContactList() 
   {
      super();
      // Builds every child component; init prints its own exceptions, so a failure leaves the
      // panel partly built rather than throwing from the constructor.
      init();
   }
   
   public void setCheckContactListener(CheckContactListener checkContactListener)
   {
      this.checkContactListener = checkContactListener;
   }
   
   /**
    * Re-translates the line message and the caption, falling back to the fixed caption string when
    * the translation is null or blank. It then repaints only the table header and the caption
    * strip, and ignores any exception.
    */
   public void applyLanguage()
   {
      try
      {
         lineMessage.changeLanguage(getApplicationKey());
         
         captionTitle = langAppServer.translate(strings[3], getApplicationKey());
         if (captionTitle == null || captionTitle.trim().length() == 0)
         {
            captionTitle = strings[2];
         }
         
         tableHeader.repaint();
         // Repaints just the caption area inside the one-pixel border: from (1, 1), 467 px wide
         // and 17 px high.
         repaint(1, 1, width - 2, captionHeight);
      }
      catch (Exception ex)
      {
      }
   }
   
   public int getNumContacts()
   {
      // The cast assumes the ContactListModel installed in init is still the table's model.
      return ((ContactListModel)resultList.getModel()).getRowCount();
   }
   
   private void init()
   {
      try
      {
         // Each pane below is both registered with viewPanes and added under the same name, and is
         // later selected by that name through viewPanes.show.
         setLayout(viewPanes);
         setBackground(Color.WHITE);
         setBorder(Theme.PANEL_BORDER);
         
         try 
         { 
            // A missing caption image is tolerated; paintComponent then skips the background and
            // still draws the title.
            backgroundCaption = ImageResources.loadImage(ImageResources.CAPTION_BACKGROUND); 
         }
         catch (Exception ex) {}
         
         captionTitle = langAppServer.translate(strings[3], getApplicationKey());
         if (captionTitle == null || captionTitle.trim().length() == 0)
         {
            captionTitle = strings[2];
         }
         
         contactsView = new JPanel(new BorderLayout());
         contactsView.setBackground(Color.WHITE);
         viewPanes.setPane(contactsView, strings[0]);
         this.add(contactsView, strings[0]);
         
         // Null layout, so the line message is placed by the absolute bounds set below.
         messageView = new JPanel(null);
         viewPanes.setPane(messageView, strings[1]);
         this.add(messageView, strings[1]);
         messageView.setBackground(Color.WHITE);
         
         lineMessage = new LineMessage();
         messageView.add(lineMessage);
         lineMessage.setFont(Theme.DEFAULT_FONT);
         lineMessage.setSize(235, 24);
         lineMessage.setBounds(8, 8, 235, 24);
         lineMessage.showMessage(strings[4], strings[5], getApplicationKey(), ImageResources.loadIcon(ImageResources.MESSAGE_ICON), 
                                 false, null, Color.BLACK, Theme.MESSAGE_COLOR, true);
               
         // Renderers are chosen by column only: column 0 gets TypeColumn (the checkbox cell) and
         // every other column gets ContactColumn. Each renderer is created once and stored on its
         // TableColumn, so later calls return the same instance, and the mouse handlers read the
         // checkbox from that shared instance. If the lookup throws, a new uncached renderer is
         // returned.
         resultList = new JTable(new ContactListModel(false))
         {
            private static final long serialVersionUID = 8019661999278164224L;

            @Override
            public TableCellRenderer getCellRenderer(int row, int column)
            {
               TableCellRenderer renderer = null;
               switch (column)
               {
                  case 0 :
                   {
                      try
                      {
                         TableColumn tableColumn = getColumnModel().getColumn(column);
                         TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
                         if (cellRenderer == null)
                         {
                            cellRenderer = new TypeColumn();
                            tableColumn.setCellRenderer(cellRenderer);
                         }
                         renderer = cellRenderer;
                      }
                      catch (Exception ex)
                      {
                         renderer = new TypeColumn();
                      }
                      break;
                   }
                  default:
                   {
                      try
                      {
                         TableColumn tableColumn = getColumnModel().getColumn(column);
                         TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
                         if (cellRenderer == null)
                         {
                            cellRenderer = new ContactColumn();
                            tableColumn.setCellRenderer(cellRenderer);
                         }
                         renderer = cellRenderer;
                      }
                      catch (Exception ex)
                      {
                         renderer = new ContactColumn();
                      }
                      break;
                   }
               }
               return renderer;
            }
         };
         resultList.setBorder(null);
         resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         // No intercell spacing and no grid, so cells fill each row with no gaps.
         resultList.setIntercellSpacing(new Dimension(0, 0));
         resultList.setShowGrid(false);
         resultList.setRowSelectionAllowed(true);
         resultList.setRowHeight(rowHeight);
         resultList.setOpaque(false);
         
         // The table and the header each get their own listener objects, built with this panel.
         resultList.addMouseListener(new BlockedContactListMouseListener(this));
         resultList.addMouseMotionListener(new BlockedContactMouseMotionListener(this));
         
         
         TableColumnModel columnModel = resultList.getColumnModel();
         
         // Every header column except the last gets ContactListCaption(false), and the last gets
         // ContactListCaption(true). paintHeader later reads the last column's renderer to draw
         // the strip above the scrollbar.
         for (int index = 0; index < resultList.getColumnCount() - 1; index++)
         {
            columnModel.getColumn(index).setHeaderRenderer(new ContactListCaption(false));
         }
         columnModel.getColumn(resultList.getColumnCount() - 1).setHeaderRenderer(new ContactListCaption(true));
         
         tableHeader = resultList.getTableHeader();
         // Reordering and resizing are disabled, so header index 0 stays the checkbox column that
         // the handlers test for.
         tableHeader.setReorderingAllowed(false);
         tableHeader.setResizingAllowed(false);
         tableHeader.addMouseListener(new BlockedContactMouseAdapter(this));
         tableHeader.addMouseMotionListener(new BlockedContactMotionListener(this));
         
         // Draws the fill and the strip above the scrollbar before normal painting, so the table
         // and viewport draw on top of them.
         resultsScroll = new JScrollPane(resultList)
         {
            private static final long serialVersionUID = -1794389285067869720L;

            @Override
            public void paintComponent(Graphics g)
            {
               paintHeader(g, getWidth(), getHeight());
               super.paintComponent(g);
            }
         };
         // Non-opaque, so the standard background fill does not cover what paintHeader drew.
         resultsScroll.setOpaque(false);
         resultsScroll.setBorder(null);
         
         contactsView.add(tableHeader, strings[6]);
         contactsView.add(resultsScroll, strings[7]);
         
         // Applies the initial preferred widths of the two columns.
         resizeColumns();
      } 
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Fills the given area with scrollColor. When the vertical scrollbar shows, it also draws the
    * last column's caption image in the strip above the scrollbar, using the selected image if
    * that caption is selected. The strip is the scrollbar width plus 2 wide and ends at the right
    * edge: for a 300 px pane and a 15 px scrollbar it spans x 283 to 300, 19 px tall from y 1.
    * Exceptions are ignored.
    */
   private void paintHeader(Graphics g, int width, int height)
   {
      try
      {
         g.setColor(scrollColor);
         
         g.fillRect(0, 0, width, height);
         
         boolean isVisible = resultsScroll.getVerticalScrollBar().isVisible();
         if (isVisible)
         {
            int w = resultsScroll.getVerticalScrollBar().getWidth() + 2;
            
            int x = width - w;
            TableColumn tableColumn = 
               resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);
            if (tableColumn != null)
            {
               TableCellRenderer cellRenderer = tableColumn.getHeaderRenderer();
               if (cellRenderer != null && cellRenderer instanceof ContactListCaption)
               {
                  ContactListCaption contactListCaption = (ContactListCaption)cellRenderer;
                  Image image = null;
                  if (contactListCaption.isSelected())
                  {
                     image = contactListCaption.getSelectedBackgroundImage();
                  }
                  else
                  {
                     image = contactListCaption.getBackgroundImage();
                  }
                  if (image != null)
                  {
                     g.drawImage(image, x, 1, w, captionHeight + 2, null);
                  }
               }
            }
         }
      }
      catch (Exception ex)
      {
      }
   }
   
   /**
    * Marks every enabled contact for unblocking by setting mType to 0 and its pressed flag;
    * disabled contacts keep their state. The table is notified only if at least one contact was
    * enabled, so an empty or fully disabled list fires no event.
    */
   public void selectAll()
   {
      try
      {
         ContactInfo contact = null;
         boolean hasCheckedContacts = false;
         
         ContactListModel contactListModel = (ContactListModel)resultList.getModel();
         int rowCount = contactListModel.getRowCount();
         for (int index = (rowCount - 1); index >= 0; index--)
         {
            contact = contactListModel.getContactInfoAt(index);
            if (contact.mEnabled)
            {
               contact.isCheckBoxPressed = true;
               contact.mType = (short)0x00;
               hasCheckedContacts = true;
            }
         }
         if (hasCheckedContacts)
         {
            contactListModel.fireTableDataChanged();
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Counterpart of selectAll: enabled contacts get mType 1, so unblockSelectedContacts and
    * hasCheckedContact stop counting them; the pressed flag is set here as well.
    */
   public void deselectAll()
   {
      try
      {
         ContactInfo contact = null;
         boolean hasCheckedContacts = false;
         
         ContactListModel contactListModel = (ContactListModel)resultList.getModel();
         int rowCount = contactListModel.getRowCount();
         for (int index = (rowCount - 1); index >= 0; index--)
         {
            contact = contactListModel.getContactInfoAt(index);
            if (contact.mEnabled)
            {
               contact.mType = (short)0x01;
               contact.isCheckBoxPressed = true;
               hasCheckedContacts = true;
            }
         }
         if (hasCheckedContacts)
         {
            contactListModel.fireTableDataChanged();
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Delegates to the model and returns false if that call throws.
    */
   public boolean isAllContactsChecked()
   {
      boolean selectedAll = false;
      try
      {
         ContactListModel contactListModel = (ContactListModel)resultList.getModel();
         selectedAll = contactListModel.isAllContactsChecked();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      return selectedAll;
   }
   
   /**
    * The bounds test includes all four edges, so a point on the right or bottom edge still counts;
    * the point must already be row-local. For bounds (10, 12, 14, 14), x from 10 to 24 and y from
    * 12 to 26 match. Returns false on an exception.
    */
   private boolean isOverCheckBox(MessengerCheckBox checkBox, Point point)
   {
      try
      {
         Rectangle contactCheckBounds = checkBox.getBounds();
         if (contactCheckBounds.x <= point.x && contactCheckBounds.y <= point.y &&
             (contactCheckBounds.x + contactCheckBounds.width) >= point.x &&
             (contactCheckBounds.y + contactCheckBounds.height) >= point.y)
         {
            return true;
         }
         return false;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         return false;
      }
   }
   
   /**
    * Clears the hover flag of the last hovered row and repaints only that row's checkbox cell;
    * does nothing when no row is hovered.
    */
   private void onMouseExited()
   {
      try
      {
         if (lastOverIndex == -1)
         {
            return;
         }
         ContactInfo contactInfo = ((ContactListModel)resultList.getModel()).getContactInfoAt(lastOverIndex);
         if (contactInfo != null)
         {
            contactInfo.isCheckBoxOver = false;
         }
         // The 38 px width matches the preferred width of column 0 set in resizeColumns.
         resultList.repaint(0, (rowHeight * lastOverIndex), 38, rowHeight);
         lastOverIndex = -1;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Acts only when the selected column is 0. The point is shifted into the selected row's own
    * coordinates by subtracting rowHeight times the row index, so a press at y 90 on row 2 becomes
    * y 14. If the point lands on the renderer's checkbox, the contact's pressed flag is set and
    * that cell is repainted.
    */
   private void onMousePressed(Point point)
   {
      try
      {  
         if (resultList.getSelectedColumn() != 0)
         {
            return;
         }
         int rowIndex = resultList.getSelectedRow();
         point.y = point.y - (rowHeight * rowIndex);
         // The cast relies on the overridden getCellRenderer always returning a TypeColumn for
         // column 0.
         TypeColumn typeColumnRenderer = (TypeColumn)resultList.getCellRenderer(rowIndex, 0);
         MessengerCheckBox contactCheckBox = typeColumnRenderer.getTypeCheckBox();
         if (contactCheckBox == null || !isOverCheckBox(contactCheckBox, point))
         {
            return;
         }
         ContactInfo contactInfo = ((ContactListModel)resultList.getModel()).getContactInfoAt(rowIndex);
         if (contactInfo != null)
         {
            contactInfo.isCheckBoxPressed = true;
         }
         resultList.repaint(0, (rowHeight * rowIndex), 38, rowHeight);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Uses the selected row without any column test, records that row in lastOverIndex and shifts
    * the point to a row-local y. A release on the checkbox flips the contact's mark, informs the
    * listener whether any contact is still marked, and repaints the checkbox cell.
    */
   private void onMouseReleased(Point point)
   {
      try
      {  
         int rowIndex = resultList.getSelectedRow();
         lastOverIndex = rowIndex;
         point.y = point.y - (rowHeight * rowIndex);
         TypeColumn typeColumnRenderer = (TypeColumn)resultList.getCellRenderer(rowIndex, 0);
         MessengerCheckBox contactCheckBox = typeColumnRenderer.getTypeCheckBox();
         if (contactCheckBox != null && isOverCheckBox(contactCheckBox, point))
         {
            ContactInfo contactInfo = ((ContactListModel)resultList.getModel()).getContactInfoAt(rowIndex);
            if (contactInfo != null)
            {
               // An mType of 0 becomes 1; 1 or any other value becomes 0.
               if (contactInfo.mType == 0)
               {
                  contactInfo.mType = (short)0x01;
               }
               else
               {
                  contactInfo.mType = (short)0x00;
               }
            }
            if (checkContactListener != null)
            {
               checkContactListener.updateCheckedContact(hasCheckedContact());
            }
            resultList.repaint(0, (rowHeight * rowIndex), 38, rowHeight);
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Over column 0, tests the row under the pointer (not the selected row) against the checkbox.
    * It sets or clears that contact's hover flag, sets lastOverIndex to the row or -1, and
    * repaints the cell; it returns even when the renderer has no checkbox. Over any other column,
    * it clears the row hovered before, if there is one.
    */
   private void onMouseMoved(Point point)
   {
      try
      {
         int column = resultList.columnAtPoint(point);
         if (column == 0)
         {
            int rowIndex = resultList.rowAtPoint(point);
            // The same row-local shift as in the press handler; this changes the caller's Point in
            // place.
            point.y = point.y - (rowHeight * rowIndex);
            TypeColumn typeColumnRenderer = (TypeColumn)resultList.getCellRenderer(rowIndex, 0);
            MessengerCheckBox contactCheckBox = typeColumnRenderer.getTypeCheckBox();
            if (contactCheckBox != null)
            {
               ContactInfo contactInfo = ((ContactListModel)resultList.getModel()).getContactInfoAt(rowIndex);
               if (isOverCheckBox(contactCheckBox, point))
               {
                  contactInfo.isCheckBoxOver = true;
                  lastOverIndex = rowIndex;
               }
               else
               {
                  contactInfo.isCheckBoxOver = false;
                  lastOverIndex = -1;
               }
               resultList.repaint(0, (rowHeight * rowIndex), 38, rowHeight);
            }
            return;
         }
         // The pointer has left column 0; only a row still marked as hovered needs clearing.
         if (lastOverIndex == -1)
         {
            return;
         }
         ContactInfo contactInfo = ((ContactListModel)resultList.getModel()).getContactInfoAt(lastOverIndex);
         contactInfo.isCheckBoxOver = false;
         resultList.repaint(0, (rowHeight * lastOverIndex), 38, rowHeight);
         lastOverIndex = -1;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Sets preferred widths only: 38 px for the checkbox column, matching the repaint width used by
    * the mouse handlers, and 216 px for the contact column.
    */
   private void resizeColumns()
   {
      try
      {
         TableColumnModel columnModel = resultList.getColumnModel();
         columnModel.getColumn(0).setPreferredWidth(38);
         columnModel.getColumn(1).setPreferredWidth(216);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * After normal painting, draws the caption background stretched to 467 x 17 at (1, 1). The
    * title is drawn twice on baseline 14, light gray at x 8 and then black at x 7, which gives a
    * one-pixel shadow.
    */
   @Override
   public void paintComponent(Graphics g)
   {
      super.paintComponent(g);
      try 
      { 
         Graphics2D graphics2D = (Graphics2D)g;
         if (backgroundCaption != null)
         {
            graphics2D.drawImage(backgroundCaption, 1, 1, width - 2, captionHeight, null);
         }
         Color color = graphics2D.getColor();
         if (captionTitle != null) 
         {
            graphics2D.setFont(Theme.DEFAULT_FONT);
            graphics2D.setColor(Color.lightGray);
            graphics2D.drawString(captionTitle, 8, 14);
            graphics2D.setColor(Color.black);
            graphics2D.drawString(captionTitle, 7, 14);
         }
         // Restores the colour saved before the caption drawing, so later painting with this
         // Graphics is unaffected.
         graphics2D.setColor(color);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Collects the identifiers of contacts whose mType is 0. Rows are read from last to first, so
    * the list is in reverse table order: with rows A, B and C, where A and C are marked, it
    * returns C then A. An empty table gives an empty list, and an exception returns the
    * identifiers gathered so far.
    */
   public ArrayList unblockSelectedContacts()
   {
      ArrayList unblockList = new ArrayList<>();
      try
      {
         ContactInfo contact = null;
         
         ContactListModel contactListModel = (ContactListModel)resultList.getModel();
         int rowCount = contactListModel.getRowCount();
         for (int index = (rowCount - 1); index >= 0; index--)
         {
            contact = contactListModel.getContactInfoAt(index);
            if (contact.mType == 0)
            {
               unblockList.add(contact.mUser.getIdentifier());
            }
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      return unblockList;
   }
   
   /**
    * A null or empty list switches to the message pane without touching the model, so earlier rows
    * stay in it. Otherwise the model takes the new values, column widths are applied again and the
    * table pane is shown. The listener is informed in both cases before the whole panel repaints.
    */
   public void showBlockedContactsResults(ArrayList blockList)
   {
      try
      { 
         if (null == blockList || blockList.size() == 0)
         {
            viewPanes.show(this, strings[1]);
         }
         else
         {
            ((ContactListModel)resultList.getModel()).setValues(blockList);
            resizeColumns();
            viewPanes.show(this, strings[0]);
         }
         if (checkContactListener != null)
         {
            checkContactListener.updateCheckedContact(hasCheckedContact());
         }
         repaint();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Sorts by the released column (0 or 1), then updates every caption: pressed is cleared,
    * selected is set only on that column, and the column to its left is marked border-selected.
    * Releasing on column 1 sorts by key 1, selects column 1 and sets the border flag on column 0.
    * Outside all columns getColumnIndexAtX gives -1, which passes the range check, sorts nothing
    * and leaves every caption unselected.
    */
   private void onColumnHeaderReleased(Point point)
   {
      try
      {
         int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(point.x);
         if (columnIndex >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }
   
         switch (columnIndex)
         {
            case 0 :
            {
               sortResults((short)0);
               break;
            }
            case 1 :
            {
               sortResults((short)1);
               break;
            }
         }
         int index = 0;
         TableColumn tableColumn = null;
         ContactListCaption cellRenderer = null;
            
         for (index = 0; index < tableHeader.getColumnModel().getColumnCount(); index++)
         {
            tableColumn = tableHeader.getColumnModel().getColumn(index);
            cellRenderer = ((ContactListCaption)tableColumn.getHeaderRenderer());
            cellRenderer.setPressed(false);
            if (index == columnIndex)
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setSelected(true);
            }
            else
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setSelected(false);
            }
            // Column 0 has no left neighbour, hence the columnIndex > 0 test.
            if (columnIndex > 0 && index == (columnIndex - 1))
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setBorderSelected(true);
            }
         }            
         tableHeader.repaint();
         // The scroll pane repaints too, because paintHeader draws the last caption's selected or
         // normal image above the scrollbar.
         resultsScroll.repaint();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Marks only the column under the pointer as pressed and clears the rest; outside every column
    * the index is -1 and all flags are cleared. The release handler clears the flag again.
    */
   private void onColumnHeaderPressed(Point point)
   {
      try
      {
         int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(point.x);
         if (columnIndex >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }
         
         int index = 0;
         TableColumn tableColumn = null;
         
         for (index = 0; index < tableHeader.getColumnModel().getColumnCount(); index++)
         {
            tableColumn = tableHeader.getColumnModel().getColumn(index);
            if (index == columnIndex)
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(true);
            }
            else
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(false);
            }
         }
         tableHeader.repaint();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * Same pattern as the press handler, applied to the rollover flag as the pointer moves across
    * the header.
    */
   private void onColumnHeaderMouseEvent(Point point)
   {
      try
      {
         int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(point.x);
         if (columnIndex >= tableHeader.getColumnModel().getColumnCount())
         {
            return;
         }
         
         int index = 0;
         TableColumn tableColumn = null;
         
         for (index = 0; index < tableHeader.getColumnModel().getColumnCount(); index++)
         {
            tableColumn = tableHeader.getColumnModel().getColumn(index);
            if (index == columnIndex)
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(true);
            }
            else
            {
               ((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(false);
            }
         }
         tableHeader.repaint();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * The pointer has left the header, so no caption keeps its rollover flag.
    */
   private void onColumnHeaderMouseExitEvent()
   {
      try
      {
         for (int index = 0; index < tableHeader.getColumnModel().getColumnCount(); index++)
         {
            TableColumn tableColumn = tableHeader.getColumnModel().getColumn(index);
            ((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(false);
         }
         tableHeader.repaint();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * The model does the sorting; any exception is printed and the order is left as it was.
    */
   private void sortResults(short sortIndex)
   {
      try
      {
         ((ContactListModel)resultList.getModel()).sortResults(sortIndex);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   /**
    * True as soon as one contact has mType 0, scanning from the last row; false for an empty table
    * or when the scan throws.
    */
   private boolean hasCheckedContact()
   {
      try
      {
         ContactListModel contactListModel = (ContactListModel)resultList.getModel();
         
         int rowCount = contactListModel.getRowCount();
         for (int index = (rowCount - 1); index >= 0; index--)
         {
            final ContactInfo contact = contactListModel.getContactInfoAt(index);
            if (contact.mType == 0)
            {  
               return true;
            }
         }
         return false;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         return false;
      }
   }
   

   /**
    * Key that every language lookup in this panel passes to the translator and the line message.
    */
   public String getApplicationKey() { return strings[8]; }
   
   // Entry points for the mouse listeners declared outside this class
   static void handleMousePressed(BlockedContactList list, Point point)
   {
      // The point is passed unchanged, and onMousePressed shifts its y in place, so the caller's
      // Point is altered.
      list.onMousePressed(point);
   }
   
   static void handleMouseReleased(BlockedContactList list, Point point)
   {
      // As with the press handler, onMouseReleased rewrites the y of the Point it receives.
      list.onMouseReleased(point);
   }
   
   static void handleMouseExited(BlockedContactList list)
   {
      list.onMouseExited();
   }
   
   static void handleMouseMoved(BlockedContactList list, Point point)
   {
      // onMouseMoved also shifts the given point's y when the pointer is over column 0.
      list.onMouseMoved(point);
   }
   
   static void handleColumnHeaderReleased(BlockedContactList list, Point point)
   {
      // The header handlers only read the point's x to find the column.
      list.onColumnHeaderReleased(point);
   }
   
   static void handleColumnHeaderPressed(BlockedContactList list, Point point)
   {
      list.onColumnHeaderPressed(point);
   }
   
   static void handleColumnHeaderMouseExitEvent(BlockedContactList list)
   {
      list.onColumnHeaderMouseExitEvent();
   }
   
   static void handleColumnHeaderMouseEvent(BlockedContactList list, Point point)
   {
      list.onColumnHeaderMouseEvent(point);
   }
}
