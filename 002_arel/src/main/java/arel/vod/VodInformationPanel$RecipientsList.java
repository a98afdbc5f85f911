package arel.vod;

import arel.ActionHandler;
import arel.AddEmailWindow;
import arel.Contact;
import arel.Contact2;
import arel.ContactRegistry;
import arel.ContactView;
import arel.ContactsArray;
import arel.EmailListReceiver;
import arel.SeeUApplication;
import arel.StringUtils;
import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;
import arel.ui.UserChangeListener;
import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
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
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class VodInformationPanel$RecipientsList extends JPanel implements ListSelectionListener, EmailListReceiver, UserChangeListener
{
   final VodInformationPanel owner;
   private JScrollPane scrollPane = null;
   private VodInformationPanel$RecipientsList$RecipientsTable table = null;
   private int rowHeight = 42;
   private Color background = Theme.LIST_BACKGROUND;
   private int hoveredRow = -1;
   private int armedRow = -1;
   private AddEmailWindow filterDialog = null;
   private String headerText = null;
   private String subtitle = null;
   private Point dragOrigin = null;
   private DropTargetAdapter dropAdapter = null;
   private DropTarget dropTarget = null;
   private DragSource dragSource = null;

   public VodInformationPanel$RecipientsList(final VodInformationPanel owner)
   {
      super();
      
      this.owner = owner;
      
      try
      {
         this.setBackground(owner.background1);
         
         this.setLayout(new BorderLayout());
         
         this.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(owner.background1, 1),
               BorderFactory.createLineBorder(Color.BLACK, 1)));
   
         this.table = new VodRecipientsTable(this, new RecipientsListModel(), owner);
         this.table.setBorder(null);
         this.table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         this.table.setShowGrid(false);
         this.table.setRowSelectionAllowed(true);
         this.table.setRowHeight(this.rowHeight);
         this.table.setOpaque(false);
         this.table.addMouseListener(new RecipientsMouseListener(this, owner));
         this.table.addMouseMotionListener(new RecipientsMouseMotionListener(this, owner));
         this.table.getSelectionModel().addListSelectionListener(this);
         this.table.setTableHeader(null);
         
         this.scrollPane = new JScrollPane(this.table);
         this.scrollPane.getVerticalScrollBar().setUI(new MessengerScrollBarUI(10));
         this.scrollPane.getVerticalScrollBar().setBackground(Theme.SCROLL_BAR_BACKGROUND);
         this.scrollPane.getHorizontalScrollBar().setUI(new MessengerScrollBarUI(10));
         this.scrollPane.getHorizontalScrollBar().setBackground(Theme.SCROLL_BAR_BACKGROUND);
         this.scrollPane.setBackground(this.background);
         this.scrollPane.getViewport().setBackground(owner.background1);
         this.scrollPane.setBorder(BorderFactory.createLineBorder(owner.background1));
         this.scrollPane.setViewportBorder(null);
         this.add(this.scrollPane, VodInformationPanel$RecipientsList.lookupStrings[0]);
         this.scrollPane.getViewport().addMouseListener(new RecipientsClickListener(this, owner));
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void initDnD()
   {
      try
      {
         this.dropAdapter = new RecipientsListDropAdapter(this);
         this.dropTarget = new DropTarget(this, 3, this.dropAdapter, true, null);
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void onDragEnter(final DropTargetDragEvent e)
   {
      final boolean p = VodPanel.disabled;
      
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
               boolean b = mimeT.equalsIgnoreCase(VodInformationPanel$RecipientsList.lookupStrings[1]);
               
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
   
   public void onDrop(final DropTargetDropEvent e)
   {
      final boolean p = VodPanel.disabled;
      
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
                     final ContactView cell = this.getViewAtPoint(converted2);
                     
                     if(cell == null)
                     {
                        e.dropComplete(false);
                     }
                     else
                     {
                        final Contact contact = cell.getContact();
                        
                        if(contact != null)
                        {
                           e.dropComplete(SeeUApplication.getMainWindow().doSendFilesOnDrop(contact,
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
               final boolean b = mimeT.equalsIgnoreCase(VodInformationPanel$RecipientsList.lookupStrings[1]);
               
               if(b)
               {
                  if(VodPanel.getWindowType() == 3)
                  {
                     final Object object = StringUtils.lookup(VodInformationPanel$RecipientsList.lookupStrings[2]);
                     
                     if(!(object instanceof VodMessage))
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     final VodMessage accDetails = (VodMessage)object;
                     
                     if(accDetails.getSentHistoryItemType() == 1 && !accDetails.isForward())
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
                  else if(VodPanel.getWindowType() == 2)
                  {
                     final Object o = StringUtils.lookup(VodInformationPanel$RecipientsList.lookupStrings[2]);
                     
                     if(!(o instanceof VodMessage))
                     {
                        e.dropComplete(false);
                        
                        return;
                     }
                     
                     final VodMessage accDetails = (VodMessage)o;
                     
                     if(!accDetails.isReply() && !accDetails.isForward())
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
                        final ContactRegistry xml = ContactRegistry.getInstance();
                        final Contact contact = xml.findContact(accountId);
                        
                        if(contact != null)
                        {
                           final Contact card = new Contact(contact.getContact(), true);
                           this.addContact(card);
                           
                           if(VodInformationPanel.getViewContacts(this.owner) != null)
                           {
                              VodInformationPanel.getViewContacts(this.owner).removeUser(contact.getId());
                           }
                           
                           this.owner.onAddedContactsEvent();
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
   
   public ContactView getViewAtPoint(final Point point)
   {
      try
      {
         final int row = this.table.rowAtPoint(point);
         final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(row);
         
         if(selItem == null || !(selItem instanceof Contact))
         {
            return null;
         }
         
         final Contact selEntry = (Contact)selItem;
         
         return selEntry.getContactView();
      }
      catch (final Exception ex)
      {
         return null;
      }
   }
   
   public String getEMailSubject()
   {
      return this.headerText;
   }
   
   public String getEMailLanguage()
   {
      return this.subtitle;
   }
   
   public void clearRecipientsList()
   {
      try
      {
         ((RecipientsListModel)this.table.getModel()).clear();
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
         ((RecipientsListModel)this.table.getModel()).fireTableDataChanged();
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
         VodInformationPanel.getRemoveButton(this.owner).setEnabled(false);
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
            final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(this.hoveredRow);
            
            if(selItem != null)
            {
               if(selItem instanceof EMailInfo)
               {
                  final EMailInfo selEntry = (EMailInfo)selItem;
                  
                  RecipientColumn state = null;
                  
                  if(selEntry != null)
                  {
                     state = selEntry.mEMailView;
                     
                     if(state != null)
                     {
                        state.setRollover(false);
                        
                        this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                     }
                  }
               }
               
               if(selItem instanceof Contact)
               {
                  final Contact card = (Contact)selItem;
                  
                  if(card.getContactView() != null)
                  {
                     card.getContactView().resetMouseOverEffect();
                     
                     this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                  }
               }
            }
            
            this.hoveredRow = -1;
         }
         
         if(this.armedRow >= 0)
         {
            final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(this.armedRow);
            
            if(selItem != null)
            {
               if(selItem instanceof Contact)
               {
                  final Contact card = (Contact)selItem;
                  
                  if(card.getContactView() != null)
                  {
                     card.getContactView().setSelected(false);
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
            final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(this.armedRow);
            
            if(selItem != null)
            {
               if(selItem instanceof Contact)
               {
                  final Contact c = (Contact)selItem;
                  
                  if(c.getContactView() != null)
                  {
                     c.getContactView().setSelected(false);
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
      final boolean bb = VodPanel.disabled;
      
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
               final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(row);
   
               if(selItem == null || !(selItem instanceof Contact))
               {
                  return;
               }
               
               if(selRows == null || selRows.length == 0)
               {
                  this.table.getSelectionModel().setSelectionInterval(row, row);
                  final Contact card = (Contact)selItem;
   
                  if(card.getContactView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     card.getContactView().showContactPopupMenu((short)3, this, pt, pt);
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
                  
                  final Contact card = (Contact)selItem;
   
                  if(card.getContactView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     card.getContactView().showContactPopupMenu((short)3, this, pt, pt);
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
                  final Contact c = (Contact)selItem;
   
                  if(c.getContactView() != null)
                  {
                     pt.y = pt.y - scrollOffset;
                     c.getContactView().showContactPopupMenu((short)3, this, pt, pt);
                  }
               }
               else
               {
                  final ContactsArray selections = new ContactsArray();
   
                  for(int i2 = 0; i2 < selRows.length; i2++)
                  {
                     if(bb)
                     {
                        break;
                     }
                     
                     final int index2 = selRows[i2];
                     Object cb = ((RecipientsListModel)this.table.getModel()).getInfoAt(index2);
   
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
                  ActionHandler.getInstance().showContactsPopupMenu(selections, (short)3, this, pt, pt);
               }
               
               if(!bb)
               {
                  return;
               }
            }
            
            if(selRows != null && selRows.length == 1)
            {
               final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(row);
   
               if(selItem == null || !(selItem instanceof Contact))
               {
                  return;
               }
               
               if(row != selRows[0])
               {
                  this.table.getSelectionModel().setSelectionInterval(row, row);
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
         final Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(row);
         
         if(selItem == null || !(selItem instanceof Contact))
         {
            return;
         }
         
         this.table.getSelectionModel().setSelectionInterval(row, row);
         final Contact card = (Contact)selItem;
         
         if(card.getContactView() != null)
         {
            card.getContactView().fireDefaultActionPerformed((short)3);
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   private void updateHover(final Point point)
   {
      final boolean bb = VodPanel.disabled;
      
      try
      {
         final int row = this.table.rowAtPoint(point);
         
         if(this.hoveredRow == row)
         {
            return;
         }
         
         this.table.setToolTipText(null);
         Object selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(this.hoveredRow);
         
         if(selItem != null)
         {
            if(selItem instanceof EMailInfo)
            {
               EMailInfo selEntry = (EMailInfo)selItem;
               
               RecipientColumn state = null;
               
               if(selEntry != null)
               {
                  state = selEntry.mEMailView;
                  
                  if(state != null)
                  {
                     state.setRollover(false);
                     
                     this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
                  }
               }
            }
            
            if(selItem instanceof Contact)
            {
               Contact card = (Contact)selItem;
               
               if(card.getContactView() != null)
               {
                  card.getContactView().resetMouseOverEffect();
                  
                  this.table.repaint(0, this.hoveredRow * this.rowHeight, this.getWidth(), this.rowHeight);
               }
            }
         }
         
         selItem = ((RecipientsListModel)this.table.getModel()).getInfoAt(row);
         
         if(selItem != null)
         {
            if(selItem instanceof EMailInfo)
            {
               EMailInfo selEntry = (EMailInfo)selItem;
               
               RecipientColumn state = selEntry.mEMailView;
               
               if(state != null)
               {
                  state.setRollover(true);
                  
                  this.table.repaint(0, row * this.rowHeight, this.getWidth(), this.rowHeight);
               }
               
               this.table.setToolTipText(selEntry.mEMail);
            }
            
            if(selItem instanceof Contact)
            {
               Contact card = (Contact)selItem;
               
               if(card.getContactView() != null)
               {
                  card.getContactView().enableOveredEffect();
                  
                  this.table.repaint(0, row * this.rowHeight, this.getWidth(), this.rowHeight);
               }
               
               this.table.setToolTipText(card.getContactView().getToolTipText());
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
      final boolean bb = VodPanel.disabled;
      
      try
      {
         if(e.getValueIsAdjusting())
         {
            if(this.table.getSelectedRowCount() > 0)
            {
               VodInformationPanel.getRemoveButton(this.owner).setEnabled(true);
               
               if(!bb)
               {
                  return;
               }
            }
            
            VodInformationPanel.getRemoveButton(this.owner).setEnabled(false);
         }
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void addEMailList(final ArrayList list, final String header, final String subtitle)
   {
      final boolean bb = VodPanel.disabled;
      
      try
      {
         this.headerText = header;
         this.subtitle = subtitle;
         
         if(list != null)
         {
            ((RecipientsListModel)this.table.getModel()).setEMailList(list);
            
            if(bb)
            {
               ((RecipientsListModel)this.table.getModel()).clear();
            }
         }
         else
         {
            ((RecipientsListModel)this.table.getModel()).clear();
         }
         
         this.owner.updateLabelSendTo(this.getRecipientsCount(), null, null);
         this.owner.mVodParent.updateToolbar();
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
      }
   }
   
   public void userPriorityChanged(final String friendAccountId)
   {
      try
      {
         if(friendAccountId == null)
         {
            return;
         }
         
         if(((RecipientsListModel)this.table.getModel()).containsContact(friendAccountId))
         {
            ((RecipientsListModel)this.table.getModel()).fireTableDataChanged();
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void userVCardChanged(final String friendAccountId)
   {
      try
      {
         if(friendAccountId == null)
         {
            return;
         }
         
         if(((RecipientsListModel)this.table.getModel()).containsContact(friendAccountId))
         {
            ((RecipientsListModel)this.table.getModel()).fireTableDataChanged();
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public boolean addContact(final Contact entry)
   {
      try
      {
         if(entry == null || ((RecipientsListModel)this.table.getModel()).containsContact(entry.getContact().getAddress()))
         {
            return false;
         }
         
         ((RecipientsListModel)this.table.getModel()).add(entry, this.table.getWidth());
         
         this.owner.mVodParent.updateToolbar();
         
         return true;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         
         return false;
      }
   }
   
   public boolean addContacts(final ContactsArray entries)
   {
      try
      {
         if(entries == null || entries.size() == 0)
         {
            return false;
         }
         
         ((RecipientsListModel)this.table.getModel()).add(entries, this.table.getWidth());
         
         this.owner.mVodParent.updateToolbar();
         
         return true;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         
         return false;
      }
   }
   
   public void onAddEmails()
   {
      try
      {
         if(this.filterDialog == null)
         {
            final ContactRegistry xml = ContactRegistry.getInstance();
            final Contact2 own = xml.getOwnContact();
            String filter = null;
            
            if(own != null)
            {
               filter = own.getDisplayName();
            }
            else
            {
               filter = "";
            }
            
            this.filterDialog = new VodRecipientsFilterDialog(this, filter, false);
            this.filterDialog.addEMailListOperationListener(this);
         }
   
         if(this.filterDialog.isVisible())
         {
            this.filterDialog.toFront();
         }
         else
         {
            this.filterDialog.setVisibleAtCenter(true, ((RecipientsListModel)this.table.getModel()).getEMailList(),
               this.headerText, this.subtitle);
         }
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void onAddMobilePhone()
   {
   
   }
   
   public ArrayList onRemoveItems()
   {
      try
      {
         final ArrayList selected = ((RecipientsListModel)this.table.getModel()).removeInfoAt(this.table.getSelectedRows());
         VodInformationPanel.getRemoveButton(this.owner).setEnabled(((RecipientsListModel)this.table.getModel()).getRowCount() != 0);
         
         return selected;
      }
      catch (final Exception ex)
      {
         ex.printStackTrace();
         
         return null;
      }
   }
   
   public ArrayList getEmails()
   {
      final boolean p = VodPanel.disabled;
      ArrayList names = null;
      
      try
      {
         final RecipientsListModel model = (RecipientsListModel)this.table.getModel();
         
         if(model != null)
         {
            final ArrayList rows = model.getItems();
            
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
                  
                  if(item instanceof EMailInfo)
                  {
                     final EMailInfo gr = (EMailInfo)item;
                     names.add(gr.mEMail);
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
   
   public ArrayList getContactsInView()
   {
      final boolean p = VodPanel.disabled;
      ArrayList accounts = null;
      
      try
      {
         final RecipientsListModel model = (RecipientsListModel)this.table.getModel();
         
         if(model != null)
         {
            final ArrayList rows = model.getItems();
            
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
                  
                  if(item instanceof Contact)
                  {
                     final Contact cb = (Contact)item;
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
   
   /** The contacts that are users of the service. */
   ArrayList getOoVooContactsInView()
   {
      return this.getContactsOfKind(false);
   }
   
   /** The contacts that stand for e-mail addresses. */
   ArrayList getEmailContactsInView()
   {
      return this.getContactsOfKind(true);
   }
   
   private ArrayList getContactsOfKind(final boolean email)
   {
      final ArrayList found = new ArrayList();
      final ArrayList entries = this.getContactsInView();
      
      for(int i = 0; entries != null && i < entries.size(); i++)
      {
         if(((Contact)entries.get(i)).getContact().isEMailContact() == email)
         {
            found.add(entries.get(i));
         }
      }
      
      return found;
   }
   
   public int getRecipientsCount()
   {
      try
      {
         final RecipientsListModel model = (RecipientsListModel)this.table.getModel();
         
         if(model == null)
         {
            return 0;
         }
         
         final ArrayList rows = model.getItems();
         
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
   
   public void addEmail(final String contactId)
   {
      try
      {
         ((RecipientsListModel)this.table.getModel()).add(contactId);
      }
      catch (final Exception ex)
      {
      
      }
   }
   
   public void destroy()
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
   
   // the table and the listeners reach the private parts through these
   static JTable getTable(final VodInformationPanel$RecipientsList list)
   {
      return list.table;
   }
   
   static DragSource getDragSource(final VodInformationPanel$RecipientsList list)
   {
      return list.dragSource;
   }
   
   static DragSource setDragSource(final VodInformationPanel$RecipientsList list, final DragSource source)
   {
      return list.dragSource = source;
   }
   
   static DropTargetAdapter getDropAdapter(final VodInformationPanel$RecipientsList list)
   {
      return list.dropAdapter;
   }
   
   static DropTargetAdapter setDropAdapter(final VodInformationPanel$RecipientsList list, final DropTargetAdapter adapter)
   {
      return list.dropAdapter = adapter;
   }
   
   static DropTarget setDropTarget(final VodInformationPanel$RecipientsList list, final DropTarget target)
   {
      return list.dropTarget = target;
   }
   
   static JScrollPane getScrollPane(final VodInformationPanel$RecipientsList list)
   {
      return list.scrollPane;
   }
   
   static void handleMouseClicked(final VodInformationPanel$RecipientsList list, final MouseEvent e)
   {
      list.handleDoubleClick(e);
   }
   
   static void handleMousePressed(final VodInformationPanel$RecipientsList list, final MouseEvent e)
   {
      list.handlePopup(e);
   }
   
   static void handleMouseReleased(final VodInformationPanel$RecipientsList list)
   {
      list.clearArmedRow();
   }
   
   static void handleMouseExited(final VodInformationPanel$RecipientsList list)
   {
      list.clearHoverState();
   }
   
   static void handleMouseMoved(final VodInformationPanel$RecipientsList list, final Point point)
   {
      list.updateHover(point);
   }
   
   static void handleRecipientsClick(final VodInformationPanel$RecipientsList list)
   {
      list.clearSelectionState();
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
   
   // XOR with a repeating five-value key
   private static String decode(final String s)
   {
      final char[] chars = s.toCharArray();
      int i = 0;
      
      while(i < chars.length)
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
      
      return new String(chars).intern();
   }
}
