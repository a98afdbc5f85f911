package arel;

import arel.ui.Theme;
import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ContactTablePanel extends JPanel implements ListSelectionListener, ResultCallback3, StringHandler
{
   final MapModel owner;
   private JScrollPane scrollPane = null;
   private DragDropTable table = null;
   private int rowHeight = 42;
   private Color background = Theme.LIST_BACKGROUND;
   private int hoveredRow = -1;
   private int armedRow = -1;
   private ComponentOwner filterDialog = null;
   private String headerText = null;
   private String subtitle = null;
   private Point dragOrigin = null;
   private DropTargetAdapter dropAdapter = null;
   private DropTarget dropTarget = null;
   private DragSource dragSource = null;

   public ContactTablePanel(final MapModel owner)
   {
      super();
      
      this.owner = owner;
      
      try
      {
         this.setBackground(owner.backgroundColor);
         
         this.setLayout(new BorderLayout());
         
         this.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(owner.backgroundColor, 1),
               BorderFactory.createLineBorder(Color.BLACK, 1)));
   
         this.table = new ColumnRendererTable5(this, new ItemTableModel5(), owner);
         this.table.setBorder(null);
         this.table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         this.table.setShowGrid(false);
         this.table.setRowSelectionAllowed(true);
         this.table.setRowHeight(this.rowHeight);
         this.table.setOpaque(false);
         this.table.addMouseListener(new PressReleaseAdapter(this, owner));
         this.table.addMouseMotionListener(new MapMouseMotionListener(this, owner));
         this.table.getSelectionModel().addListSelectionListener(this);
         this.table.setTableHeader(null);
         
         this.scrollPane = new JScrollPane(this.table);
         this.scrollPane.getVerticalScrollBar().setUI(new ThemedScrollBarUI(10));
         this.scrollPane.getVerticalScrollBar().setBackground(Theme.SCROLL_BAR_BACKGROUND);
         this.scrollPane.getHorizontalScrollBar().setUI(new ThemedScrollBarUI(10));
         this.scrollPane.getHorizontalScrollBar().setBackground(Theme.SCROLL_BAR_BACKGROUND);
         this.scrollPane.setBackground(this.background);
         this.scrollPane.getViewport().setBackground(owner.backgroundColor);
         this.scrollPane.setBorder(BorderFactory.createLineBorder(owner.backgroundColor));
         this.scrollPane.setViewportBorder(null);
         this.add(this.scrollPane, ContactTablePanel.lookupStrings[0]);
         this.scrollPane.getViewport().addMouseListener(new ColumnClickListener(this));
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void applyFilter(final String nameFilter)
   {
      try
      {
         ((ItemTableModel5)this.table.getModel()).renameEntry(nameFilter);
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void setupDropTarget()
   {
      try
      {
         this.dropAdapter = new FileDropListener3(this);
         this.dropTarget = new DropTarget(this, 3, this.dropAdapter, true, null);
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void handleDragOver(final DropTargetDragEvent e)
   {
      final boolean p = Settings2.abortFlag;
      
      try
      {
         final Transferable t = e.getTransferable();
         final int action = e.getDropAction();
         final DataFlavor[] dFlavors = t.getTransferDataFlavors();
         
         if(dFlavors != null && dFlavors.length > 0)
         {
            for(int i = 0; i < dFlavors.length; i++)
            {
               final DataFlavor flavor = dFlavors[i];
               
               if(p)
               {
                  return;
               }
               
               if(flavor.equals(DataFlavor.javaFileListFlavor))
               {
                  e.acceptDrag(action);
               }
               
               final DataFlavor mime = UserSelection.mLocalUserFlavor;
               final String mimeT = flavor.getMimeType();
               boolean b = mimeT.equalsIgnoreCase(ContactTablePanel.lookupStrings[1]);
               
               if(b)
               {
                  final Object user = t.getTransferData(mime);
                  
                  if(user != null)
                  {
                     if(user instanceof DnDUserData)
                     {
                        e.acceptDrag(action);
                     }
                  }
               }
               
               if(p)
               {
                  break;
               }
            }
         }
         
         return;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         e.rejectDrag();
      }
   }
   
   public void handleDrop(final DropTargetDropEvent e)
   {
      final boolean p = Settings2.abortFlag;
      
      try
      {
         final int action = e.getDropAction();
         
         if((action & 3) == 0)
         {
            e.dropComplete(false);
            
            return;
         }
         
         e.acceptDrop(action);
         final Transferable t = e.getTransferable();
         final DataFlavor[] dFlavors = t.getTransferDataFlavors();
         
         if(dFlavors != null && dFlavors.length > 0)
         {
            for(int i = 0; i < dFlavors.length; i++)
            {
               final DataFlavor flavor = dFlavors[i];
               
               if(p)
               {
                  break;
               }
               
               // files dropped onto a contact row are handed to the application
               if(flavor.equals(DataFlavor.javaFileListFlavor))
               {
                  final Point location = e.getLocation();
                  final JViewport viewport = this.scrollPane.getViewport();
                  final Point converted1 = SwingUtilities.convertPoint(this, location, viewport);
                  final Component dropAt = viewport.getComponentAt(converted1);
                  
                  if(dropAt == null)
                  {
                     e.dropComplete(false);
                  }
                  else
                  {
                     final Point converted2 = SwingUtilities.convertPoint(viewport, converted1, dropAt);
                     final CardView cell = this.getCellAt(converted2);
                     
                     if(cell == null)
                     {
                        e.dropComplete(false);
                     }
                     else
                     {
                        final Contact contact = cell.getItem().getContact();
                        
                        if(contact != null)
                        {
                           e.dropComplete(SeeUApplication.getInstance().sendFiles(contact,
                              (List)t.getTransferData(DataFlavor.javaFileListFlavor)));
                           
                           return;
                        }
                        
                        e.dropComplete(false);
                        
                        if(p)
                        {
                           e.dropComplete(false);
                        }
                     }
                     
                     if(p)
                     {
                        e.dropComplete(false);
                     }
                  }
               }
               
               final DataFlavor mime = UserSelection.mLocalUserFlavor;
               final String mimeT = flavor.getMimeType();
               final boolean b = mimeT.equalsIgnoreCase(ContactTablePanel.lookupStrings[1]);
               
               if(b)
               {
                  if(Settings2.getMode() == 3)
                  {
                     final Object object = ObjectStore.get(ContactTablePanel.lookupStrings[2]);
                     
                     if(!(object instanceof ComponentParent))
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     final ComponentParent accDetails = (ComponentParent)object;
                     
                     if(accDetails.getLevel() == 1 && !accDetails.isPrivileged())
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     if(p)
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                  }
                  else if(Settings2.getMode() == 2)
                  {
                     final Object o = ObjectStore.get(ContactTablePanel.lookupStrings[2]);
                     
                     if(!(o instanceof ComponentParent))
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     final ComponentParent accDetails = (ComponentParent)o;
                     
                     if(!accDetails.isPermitted() && !accDetails.isPrivileged())
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     if(p)
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                  }
                  
                  final Object o = t.getTransferData(mime);
                  
                  if(o != null && o instanceof DnDUserData)
                  {
                     final DnDUserData userData = (DnDUserData)o;
                     final String accountId = userData.id();
                     
                     if(accountId != null)
                     {
                        final IContact xml = AccountSession.getContacts();
                        final Contact contact = xml.findById(accountId);
                        
                        if(contact != null)
                        {
                           final Card card = new Card(contact, true);
                           this.addEntry(card);
                           
                           if(MapModel.getChangeListener(this.owner) != null)
                           {
                              MapModel.getChangeListener(this.owner).contactAdded(contact.getId());
                           }
                           
                           this.owner.refresh();
                           e.dropComplete(true);
                           
                           if(p)
                           {
                              e.dropComplete(false);
                           }
                        }
                        else
                        {
                           e.dropComplete(false);
                        }
                        
                        if(p)
                        {
                           e.dropComplete(false);
                        }
                     }
                     else
                     {
                        e.dropComplete(false);
                     }
                  }
               }
            }
            
            if(!p)
            {
               e.dropComplete(false);
            }
         }
         
         if(p)
         {
            e.dropComplete(false);
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         e.dropComplete(false);
      }
   }
   
   public CardView getCellAt(final Point point)
   {
      try
      {
         final int row = this.table.rowAtPoint(point);
         final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(row);
         
         if(selItem == null || !(selItem instanceof Card))
         {
            return null;
         }
         
         final Card selEntry = (Card)selItem;
         
         return selEntry.getView();
      }
      catch (final Exception ex)
      {
         return null;
      }
   }
   
   public String getHeaderText()
   {
      return this.headerText;
   }
   
   public String getSubtitle()
   {
      return this.subtitle;
   }
   
   public void clearRows()
   {
      try
      {
         ((ItemTableModel5)this.table.getModel()).clear();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void refreshRows()
   {
      try
      {
         ((ItemTableModel5)this.table.getModel()).fireTableDataChanged();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void clearSelectionState()
   {
      try
      {
         this.table.clearSelection();
         MapModel.getRemoveButton(this.owner).setEnabled(false);
         this.clearHoverState();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void clearHoverState()
   {
      try
      {
         if(this.hoveredRow != -1)
         {
            final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(this.hoveredRow);
            
            if(selItem != null)
            {
               if(selItem instanceof GroupRow)
               {
                  final GroupRow selEntry = (GroupRow)selItem;
                  
                  HoverState state = null;
                  
                  if(selEntry != null)
                  {
                     state = selEntry.hoverState;
                     
                     if(state != null)
                     {
                        state.setHovered(false);
                        
                        this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                     }
                  }
               }
               
               if(selItem instanceof Card)
               {
                  final Card card = (Card)selItem;
                  
                  if(card.getView() != null)
                  {
                     card.getView().hoverExited();
                     
                     this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                  }
               }
            }
            
            this.hoveredRow = -1;
         }
         
         if(this.armedRow >= 0)
         {
            final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(this.armedRow);
            
            if(selItem != null)
            {
               if(selItem instanceof Card)
               {
                  final Card card = (Card)selItem;
                  
                  if(card.getView() != null)
                  {
                     card.getView().setPressed(false);
                     this.armedRow = -1;
                  }
               }
            }
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void clearArmedRow()
   {
      try
      {
         if(this.armedRow >= 0)
         {
            final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(this.armedRow);
            
            if(selItem != null)
            {
               if(selItem instanceof Card)
               {
                  final Card c = (Card)selItem;
                  
                  if(c.getView() != null)
                  {
                     c.getView().setPressed(false);
                     this.armedRow = -1;
                  }
               }
            }
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   private void handlePopup(final MouseEvent e)
   {
      final boolean bb = Settings2.abortFlag;
      
      try
      {
         final int[] selRows = this.table.getSelectedRows();
         
         if(e.isPopupTrigger() || (selRows != null && selRows.length != 0))
         {
            int scrollOffset = 0;
            
            if(this.scrollPane.getVerticalScrollBar() != null)
            {
               scrollOffset = this.scrollPane.getVerticalScrollBar().getValue();
            }
            
            final Point pt = e.getPoint();
            final int row = this.table.rowAtPoint(pt);
            
            if(e.isPopupTrigger())
            {
               final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(row);
   
               if(selItem == null || !(selItem instanceof Card))
               {
                  return;
               }
               
               if(selRows == null || selRows.length == 0)
               {
                  this.table.getSelectionModel().setSelectionInterval(row, row);
                  final Card card = (Card)selItem;
   
                  if(card.getView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     card.getView().showMenu((short)3, this, pt, pt);
                  }
                  
                  if(!bb)
                  {
                     return;
                  }
               }
               
               if(selRows.length == 1)
               {
                  if(row != selRows[0])
                  {
                     this.table.getSelectionModel().setSelectionInterval(row, row);
                  }
                  
                  final Card card = (Card)selItem;
   
                  if(card.getView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     card.getView().showMenu((short)3, this, pt, pt);
                  }
                  
                  if(!bb)
                  {
                     return;
                  }
               }
               
               boolean found = false;
   
               for(int i = 0; i < selRows.length; i++)
               {
                  if(bb)
                  {
                     break;
                  }
                  
                  final int index = selRows[i];
   
                  if(index == row)
                  {
                     found = true;
   
                     if(bb)
                     {
                        break;
                     }
                  }
               }
               
               // a click outside the current selection selects only the clicked row
               if(!found)
               {
                  this.table.getSelectionModel().setSelectionInterval(row, row);
                  final Card c = (Card)selItem;
   
                  if(c.getView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     c.getView().showMenu((short)3, this, pt, pt);
                  }
               }
               else
               {
                  final ArrayList selections = new ArrayList();
   
                  for(int i2 = 0; i2 < selRows.length; i2++)
                  {
                     if(bb)
                     {
                        break;
                     }
                     
                     final int index2 = selRows[i2];
                     Object cb = ((ItemTableModel5)this.table.getModel()).getRow(index2);
   
                     if(bb)
                     {
                        break;
                     }
                     
                     if(cb != null)
                     {
                        selections.add(cb);
                     }
                  }
                  
                  pt.y = pt.y - scrollOffset;
                  ActionHandler.getInstance().showMenu(selections, (short)3, this, pt);
               }
               
               if(!bb)
               {
                  return;
               }
            }
            
            if(selRows != null && selRows.length == 1)
            {
               final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(row);
   
               if(selItem == null || !(selItem instanceof Card))
               {
                  return;
               }
               
               if(row != selRows[0])
               {
                  this.table.getSelectionModel().setSelectionInterval(row, row);
               }
      
               final Card card = (Card)selItem;
               
               if(card.getView() != null)
               {
                  final Rectangle buttonBox = card.getView().getButtonBounds();
                  
                  if(buttonBox != null)
                  {
                     if(this.dragOrigin == null)
                     {
                        this.dragOrigin = new Point(pt.x, pt.y);
                        
                        if(bb)
                        {
                           this.dragOrigin.setLocation(pt.x, pt.y);
                        }
                     }
                     else
                     {
                        this.dragOrigin.setLocation(pt.x, pt.y);
                     }
                     
                     // translate the point into the row's own coordinates
                     this.dragOrigin.y = this.dragOrigin.y - (row * this.rowHeight) - 4;
                     
                     if(buttonBox.contains(this.dragOrigin))
                     {
                        pt.y = pt.y - scrollOffset;
                        card.getView().showMenu((short)3, this, pt, pt);
                        card.getView().setPressed(true);
                        this.armedRow = row;
                     }
                  }
               }
            }
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void handleDoubleClick(final MouseEvent e)
   {
      try
      {
         if(e.getClickCount() != 2)
         {
            return;
         }
         
         final Point pt = e.getPoint();
         final int row = this.table.rowAtPoint(pt);
         final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(row);
         
         if(selItem == null || !(selItem instanceof Card))
         {
            return;
         }
         
         this.table.getSelectionModel().setSelectionInterval(row, row);
         final Card card = (Card)selItem;
         
         if(card.getView() != null)
         {
            card.getView().activate((short)3);
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void updateHover(final Point point)
   {
      final boolean bb = Settings2.abortFlag;
      
      try
      {
         final int row = this.table.rowAtPoint(point);
         
         if(this.hoveredRow == row)
         {
            final Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(this.hoveredRow);
            
            if(selItem == null || !(selItem instanceof Card))
            {
               return;
            }
            
            final Card card = (Card)selItem;
           
            if(card.getView() == null)
            {
               return;
            }
            
            final Rectangle buttonBox = card.getView().getButtonBounds();
            
            if(buttonBox == null)
            {
               return;
            }
            
            if(this.dragOrigin == null)
            {
               this.dragOrigin = new Point(point.x, point.y);
               
               if(bb)
               {
                  this.dragOrigin.setLocation(point.x, point.y);
               }
            }
            else
            {
               this.dragOrigin.setLocation(point.x, point.y);
            }
            
            this.dragOrigin.y = this.dragOrigin.y - (this.hoveredRow * this.rowHeight) - 4;
            
            if(buttonBox.contains(this.dragOrigin))
            {
               if(card.getView().isButtonHighlighted())
               {
                  return;
               }
               
               card.getView().setButtonHighlighted(true);
               
               this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
               
               if(!bb)
               {
                  return;
               }
            }
            
            if(card.getView().isButtonHighlighted())
            {
               card.getView().setButtonHighlighted(false);
               
               this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
            }
            
            return;
         }
         
         this.table.setToolTipText(null);
         Object selItem = ((ItemTableModel5)this.table.getModel()).getRow(this.hoveredRow);
         
         if(selItem != null)
         {
            if(selItem instanceof GroupRow)
            {
               GroupRow selEntry = (GroupRow)selItem;
               
               HoverState state = null;
               
               if(selEntry != null)
               {
                  state = selEntry.hoverState;
                  
                  if(state != null)
                  {
                     state.setHovered(false);
                     
                     this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                  }
               }
            }
            
            if(selItem instanceof Card)
            {
               Card card = (Card)selItem;
               
               if(card.getView() != null)
               {
                  card.getView().hoverExited();
                  
                  this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
               }
            }
         }
         
         selItem = ((ItemTableModel5)this.table.getModel()).getRow(row);
         
         if(selItem != null)
         {
            if(selItem instanceof GroupRow)
            {
               GroupRow selEntry = (GroupRow)selItem;
               
               HoverState state = selEntry.hoverState;
               
               if(state != null)
               {
                  state.setHovered(true);
                  
                  this.table.repaint(0, row * this.rowHeight, this.getWidth(), this.rowHeight);
               }
               
               this.table.setToolTipText(selEntry.name);
            }
            
            if(selItem instanceof Card)
            {
               Card card = (Card)selItem;
               
               if(card.getView() != null)
               {
                  card.getView().hoverEntered();
                  
                  this.table.repaint(0, row * this.rowHeight, this.getWidth(), this.rowHeight);
               }
               
               this.table.setToolTipText(card.getView().getToolTipText());
            }
         }
         
         this.hoveredRow = row;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void valueChanged(final ListSelectionEvent e)
   {
      final boolean bb = Settings2.abortFlag;
      
      try
      {
         if(e.getValueIsAdjusting())
         {
            if(this.table.getSelectedRowCount() > 0)
            {
               MapModel.getRemoveButton(this.owner).setEnabled(true);
               
               if(!bb)
               {
                  return;
               }
            }
            
            MapModel.getRemoveButton(this.owner).setEnabled(false);
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void onResult(final ArrayList list, final String header, final String subtitle)
   {
      final boolean bb = Settings2.abortFlag;
      
      try
      {
         this.headerText = header;
         this.subtitle = subtitle;
         
         if(list != null)
         {
            ((ItemTableModel5)this.table.getModel()).addItems(list);
            
            if(bb)
            {
               ((ItemTableModel5)this.table.getModel()).clear();
            }
         }
         else
         {
            ((ItemTableModel5)this.table.getModel()).clear();
         }
         
         MapModel.getSummary(this.owner).update(MapModel.getSelector(this.owner).getValue());
         this.owner.view.refreshLayout();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void process(final String friendAccountId)
   {
      try
      {
         if(friendAccountId == null)
         {
            return;
         }
         
         if(((ItemTableModel5)this.table.getModel()).containsName(friendAccountId))
         {
            ((ItemTableModel5)this.table.getModel()).fireTableDataChanged();
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void discard(final String friendAccountId)
   {
      try
      {
         if(friendAccountId == null)
         {
            return;
         }
         
         if(((ItemTableModel5)this.table.getModel()).containsName(friendAccountId))
         {
            ((ItemTableModel5)this.table.getModel()).fireTableDataChanged();
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void addEntry(final Card entry)
   {
      try
      {
         if(entry != null)
         {
            ((ItemTableModel5)this.table.getModel()).addEntry(entry, this.table.getWidth());
         }
         
         this.owner.view.refreshLayout();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void addContacts(final ContactSet entries)
   {
      try
      {
         if(entries != null)
         {
            ((ItemTableModel5)this.table.getModel()).addEntries(entries, this.table.getWidth());
         }
         
         this.owner.view.refreshLayout();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void showFilterDialog()
   {
      try
      {
         if(this.filterDialog == null)
         {
            final IContact xml = AccountSession.getContacts();
            final Contact own = xml.getOwnContact();
            String filter = null;
            
            if(own != null)
            {
               filter = own.getDisplayName();
            }
            else
            {
               filter = "";
            }
            
            this.filterDialog = new WrappedDialog(this, filter, false);
            this.filterDialog.setCallback(this);
         }
   
         if(this.filterDialog.isVisible())
         {
            this.filterDialog.toFront();
         }
         else
         {
            this.filterDialog.open(true, ((ItemTableModel5)this.table.getModel()).getAllNames(),
               this.headerText, this.subtitle);
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void onActivate()
   {
   
   }
   
   public ArrayList getSelectedContacts()
   {
      try
      {
         final ArrayList selected = ((ItemTableModel5)this.table.getModel()).removeRows(this.table.getSelectedRows());
         MapModel.getRemoveButton(this.owner).setEnabled(((ItemTableModel5)this.table.getModel()).getRowCount() != 0);
         
         return selected;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         
         return null;
      }
   }
   
   public ArrayList getGroupNames()
   {
      final boolean p = Settings2.abortFlag;
      ArrayList names = null;
      
      try
      {
         final ItemTableModel5 model = (ItemTableModel5)this.table.getModel();
         
         if(model != null)
         {
            final ArrayList rows = model.getRows();
            
            if(rows != null && !rows.isEmpty())
            {
               if(names == null)
               {
                  names = new ArrayList();
               }
               
               for(int i = 0; i < rows.size(); i++)
               {
                  final Object item = rows.get(i);
                  
                  if(p)
                  {
                     return names;
                  }
                  
                  if(item instanceof GroupRow)
                  {
                     final GroupRow gr = (GroupRow)item;
                     names.add(gr.name);
                  }
                  
                  if(p)
                  {
                     return names;
                  }
               }
            }
         }
      }
      catch (final Exception e)
      {
      
      }
      
      return names;
   }
   
   public ArrayList getEntries()
   {
      final boolean p = Settings2.abortFlag;
      ArrayList accounts = null;
      
      try
      {
         final ItemTableModel5 model = (ItemTableModel5)this.table.getModel();
         
         if(model != null)
         {
            final ArrayList rows = model.getRows();
            
            if(rows != null && !rows.isEmpty())
            {
               if(accounts == null)
               {
                  accounts = new ArrayList();
               }
               
               for(int i = 0; i < rows.size(); i++)
               {
                  final Object item = rows.get(i);
                  
                  if(p)
                  {
                     return accounts;
                  }
                  
                  if(item instanceof Card)
                  {
                     final Card cb = (Card)item;
                     accounts.add(cb);
                  }
                  
                  if(p)
                  {
                     return accounts;
                  }
               }
            }
         }
      }
      catch (final Exception e)
      {
      
      }
      
      return accounts;
   }
   
   public int getEntryCount()
   {
      try
      {
         final ItemTableModel5 model = (ItemTableModel5)this.table.getModel();
         
         if(model == null)
         {
            return 0;
         }
         
         final ArrayList rows = model.getRows();
         
         if(rows == null || rows.isEmpty())
         {
            return 0;
         }
         
         return rows.size();
      }
      catch (final Exception e)
      {
         return 0;
      }
   }
   
   public void selectContact(final String contactId)
   {
      try
      {
         ((ItemTableModel5)this.table.getModel()).addItem(contactId);
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void releaseResources()
   {
      try
      {
         this.scrollPane = null;
         this.table = null;
         this.filterDialog = null;
         this.headerText = null;
         this.subtitle = null;
         this.dragOrigin = null;
         this.dropAdapter = null;
         this.dropTarget = null;
         this.dragSource = null;
      }
      catch (final Exception e)
      {
      
      }
   }
   
   private static final String[] lookupStrings;
   
   static 
   {
      final String[] strings = new String[3];
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      lookupStrings = strings;
   }
   
   // XOR with a repeating five-value key; the first character is always processed
   private static String decode(final String s)
   {
      final char[] chars = s.toCharArray();
      int i = 0;
      
      do
      {
         final int key;
         
         switch(i % 5)
         {
            case 0:
               key = 4;
               break;
            case 1:
               key = 122;
               break;
            case 2:
               key = 38;
               break;
            case 3:
               key = 53;
               break;
            default:
               key = 63;
               break;
         }
         
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      while(i < chars.length);
      
      return new String(chars).intern();
   }
}
