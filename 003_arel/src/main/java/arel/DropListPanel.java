package arel;

import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DropListPanel extends JPanel implements ItemMarker {

// Instance Variables.
    public byte mode = 0;
    private ContactTable table = null;
    private ScrollHost scrollPane = null;
    private JComponent parentComponent = null;
    private ArrayList listeners = null;
    protected short state = 0;

// Drop.

    private DropTargetAdapter dropListener   = null;
    private DropTarget        dropTarget     = null;
    public  OverlayPanel      callback       = null;
    private java.awt.Color    highlightColor = null;
    public  Object            context        = null;
    private boolean           dropEnabled    = true;

// Scrambled string constants, decoded once.
    private static final String[] strings;

    static {
        String[] encoded = {
                 "", "", "", "",
                 "", "", "", ""
        };
        final int[] key = {122, 110, 121, 85, 57};
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int p = 0; p < chars.length; p++) {
                chars[p] = (char) (chars[p] ^ key[p % 5]);
            }
            strings[n] = new String(chars).intern();
        }
    }

/**
 * Default constructor
 */
    public DropListPanel() {
        try {
            this.setBackground(Color.BLACK);
            table = new ContactTable(this, false);
            table.setShowGrid(false);
            table.setShowHorizontalLines(false);
            table.setShowVerticalLines(false);
            this.setLayout(new BorderLayout());
            this.scrollPane = new ScrollHost();
            this.setContext(new ControllerActionAdapter(this));
            scrollPane.getViewport().setBackground(Color.BLACK);
            scrollPane.getViewport().add(table);
            this.add(scrollPane, strings[0]);
            this.addComponentListener(new ResizeUpdater(this));
            this.addViewportMouseListener();
            installDropTarget();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Constructor.
 * @param multiselect option passed on to the contact table.
 */
    public DropListPanel(boolean multiselect) {
        try {
            this.setBackground(Color.BLACK);
            table = new ContactTable(this, multiselect);
            table.setShowGrid(false);
            table.setShowHorizontalLines(false);
            table.setShowVerticalLines(false);
            this.setLayout(new BorderLayout());
            this.scrollPane = new ScrollHost();
            scrollPane.getViewport().setBackground(Color.BLACK);
            scrollPane.getViewport().add(table);
            this.add(scrollPane, strings[0]);
            this.addComponentListener(new LayoutResizeAdapter(this));
            this.addViewportMouseListener();
            this.setState((short) 5);
            installDropTarget();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Listens for mouse events on the viewport.
 */
  private void addViewportMouseListener() {
     try {
        MouseHandler3 mouseHandler = new MouseHandler3(this);
        scrollPane.getViewport().addMouseListener(mouseHandler);
      }
     catch(Exception e) {}
   }

/**
 * Returns the highlight color.
 */
    public java.awt.Color getHighlightColor() {
        return this.highlightColor;
    }

/**
 * Sets the callback that receives the id of each dropped contact.
 *
 * @param panel the callback.
 */
    public void setCallback(OverlayPanel panel) {
        this.callback = panel;
    }

/**
 * Returns the callback object, if any.
 */
    public OverlayPanel getCallback() {
        return this.callback;
    }

/**
 * Sets the context object. It is told when the drop limit is reached
 * and when a contact has been dropped.
 */
    public void setContext(Object context) {
        this.context = context;
    }

/**
 * Sets the mode that decides how drops are handled.
 */
    public void setMode(byte mode) {
        this.mode = mode;
    }

/**
 * Registers this panel as a drop target for copy and move.
 */
    private void installDropTarget() {
        try {
            dropListener = new DropHandler(this);
            dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE,
                                             dropListener, true, null);
        }
        catch(Exception e) {}
    }

/**
 * Accepts drags of file lists and of local users.
 */
    public void handleDrag(DropTargetDragEvent dtde) {
        boolean f = MainWindow.stopFlag;
        try {
            Transferable tra = dtde.getTransferable();
            int dropAction = dtde.getDropAction();
            DataFlavor[] df = tra.getTransferDataFlavors();
            if(df != null && df.length > 0) {
                for(int i = 0; i < df.length; i++) {
                    DataFlavor flavor = df[i];
                    if(f) break;
                    if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                        dtde.acceptDrag(dropAction);
                    }
                    if(flavor.getMimeType().equalsIgnoreCase(strings[1])) {
                        Object obj = tra.getTransferData(UserSelection.
                                                             mLocalUserFlavor);
                        if(obj != null && obj instanceof DnDUserData) {
                            dtde.acceptDrag(dropAction);
                        }
                    }
                    if(f) break;
                }//end for
            }//end if
        }
        catch(Exception e) {
            e.printStackTrace();
            dtde.rejectDrag();
        }
    }

/**
 * Handles a drop of a file list or of a local user.
 */
    public void handleDrop(DropTargetDropEvent dtde) {
        boolean f = MainWindow.stopFlag;
        try {
            /** check whether dropped enabled (or not). */
            if (!this.dropEnabled) {
                dtde.dropComplete(false);
                return;
            }
            /** check whether the drop operation is supported. */
            int dropAction = dtde.getDropAction();
            final int MOVE_COPY = DnDConstants.ACTION_COPY_OR_MOVE;
            if ( (dropAction & MOVE_COPY) != 0) {
                dtde.acceptDrop(dropAction);
            }
            else {
                dtde.dropComplete(false);
                this.notifyListeners();
                return;
            }
            Transferable tra = dtde.getTransferable();
            DataFlavor[] df = tra.getTransferDataFlavors();
            if (df != null && df.length > 0) {
                for (int i = 0; i < df.length; i++) {
                    DataFlavor flavor = df[i];
                    if(f) break;
                    if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                    /**
                     * In every mode but 0 the files go to the contact
                     * of the cell under the drop point.
                     */
                        cellDrop:
                        if(this.mode != 0) {
                        /**
                         * translate drop point to cell coordinates.
                         */
                            Point dropPoint2D = dtde.getLocation();
                            Point point = SwingUtilities.convertPoint(this,
                                                    dropPoint2D, scrollPane.getViewport());
                            Component component = scrollPane.getViewport().getComponentAt(point);
                            if(component == null) {
                                dtde.dropComplete(false);
                                break cellDrop;
                            }
                            Point cellPoint = SwingUtilities.convertPoint(scrollPane.getViewport(), point, component);
                            ContactCell cell = table.cellAt(cellPoint);
                            if(cell == null) {
                                dtde.dropComplete(false);
                                if(f) dtde.dropComplete(false);
                                break cellDrop;
                            }
                            Contact contact = cell.getCard().getContact();
                            if(contact == null) {
                                dtde.dropComplete(false);
                                if(f) dtde.dropComplete(false);
                                break cellDrop;
                            }
                            if(this.mode == 1) {
                                ButtonPanel4 deckPanel = SeeUApplication.getInstance().getButtonPanel();
                                if(deckPanel != null && deckPanel.isVisible()) {
                                    /** add the files to the visible panel. */
                                    if(deckPanel.accepts(contact)) {
                                        List list = (List)tra.getTransferData(DataFlavor.javaFileListFlavor);
                                        if(list != null && !list.isEmpty()) {
                                            for(int i2=0; i2 < list.size(); i2++) {
                                                deckPanel.addFile((File)list.get(i2));
                                                if(f) break;
                                            }
                                        }
                                        dtde.dropComplete(true);
                                        return;
                                    }
                                    else {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                }
                            }
                            new ContactEntry(contact, true);
                            List files = (List)tra.getTransferData(DataFlavor.javaFileListFlavor);
                            boolean status = SeeUApplication.getInstance().sendFilesToContact(contact, files);
                            dtde.dropComplete(status);
                            return;
                        }

                    /** Mode 0: the files go to every listed contact. */
                        if(this.mode == 0) {
                            ArrayList items = table.getModel().getItems();
                            if(items == null || items.size() <= 0) {
                                dtde.dropComplete(false);
                                if(f) {
                                    dtde.dropComplete(false);
                                    return;
                                }
                            }
                            else {
                                ArrayList oContacts = new ArrayList();
                                for(int i2 = 0; i2 < items.size(); i2++) {
                                    ContactEntry entry = (ContactEntry)items.get(i2);
                                    oContacts.add(entry.getContact());
                                    if(f) break;

                                }//end for
                                List fileList = (List)tra.getTransferData(DataFlavor.javaFileListFlavor);
                                boolean status = SeeUApplication.getInstance().sendFilesToContacts(oContacts, fileList);
                                dtde.dropComplete(status);
                                if(f) {
                                    dtde.dropComplete(false);
                                    return;
                                }
                            }
                        }//end if mode 0

                    }

                    if(flavor.getMimeType().equalsIgnoreCase(strings[1])) {
                    /**
                     * Mode 0 holds at most five entries.
                     */
                         ContactModel table = null;
                         if(this.mode == 0) { table = this.table.getModel();
                            if(table.getItems() != null && table.getItems().size() >= 5) {
                                if(context != null && context instanceof Chat) {
                                    ((Chat)context).onDropLimitReached();
                                }
                                dtde.dropComplete(false);
                                return;
                            }
                         }

                         if(this.mode == 2) {
                            if(AppMode.current() == 3) {
                                Object ob = (Object)ObjectRegistry.get(strings[7]);
                                if(!(ob instanceof AccountInfo)) {
                                    dtde.dropComplete(false);
                                    return;
                                }
                                else {
                                    AccountInfo ai = (AccountInfo)ob;
                                    if(ai.getStatus() == 1 && ai.isApproved() == false) {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                    if(f) {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                }
                            }
                            else if(AppMode.current() == 2) {
                                Object ob = (Object)ObjectRegistry.get(strings[7]);
                                if(!(ob instanceof AccountInfo)) {
                                    dtde.dropComplete(false);
                                    return;
                                }
                                else {
                                    AccountInfo ai = (AccountInfo)ob;
                                    if(ai.isEnabled() == true || ai.isApproved() == true) {
                                        // OK
                                    }
                                    else {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                    if(f) {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                }
                            }
                         }

                         Object object = tra.getTransferData(UserSelection.
                             mLocalUserFlavor);
                         if (object != null &&
                             object instanceof DnDUserData) {
                             DnDUserData data = (DnDUserData) object;
                             String uid = data.id();
                             if(uid != null) {
                            /**
                             * Mode 0: a user already in the list is not added again.
                             */
                                if(this.mode == 0) {
                                    table = this.table.getModel();
                                    if(table.getItems() != null && table.containsId(uid) == true) {
                                        dtde.dropComplete(false);
                                        return;
                                    }
                                }
                               Contact edv = ContactDirectory.getInstance().findContact(uid);
                               if(edv != null) {
                                    if(this.mode == 0) {
                                        table = this.table.getModel();
                                        /**
                                         * Such a contact is only added once the user
                                         * confirms the dialog.
                                         */
                                        if(edv.needsConfirmation()) {
                                            if(!this.isDropAllowed()) {
                                                dtde.dropComplete(false);
                                                return;
                                            }
                                            ContactDirectory.getInstance().confirmContact(edv.getId());
                                            if(f) {
                                                dtde.dropComplete(false);
                                                return;
                                            }
                                        }
                                        /**
                                         * A contact of kind 0 needs an empty list;
                                         * any other kind is refused once a kind 0
                                         * contact is listed.
                                         */
                                        if(edv.getKind() == 0) {
                                            if(table.getItems() != null &&
                                               table.getItems().size() >=
                                               1) {
                                                dtde.dropComplete(false);
                                                return;
                                            }
                                        }
                                        else if(table.getItems() != null &&
                                                table.getItems().size() > 0) {
                                            ArrayList aItems = table.getItems();
                                            for (int b2 = 0; b2 < aItems.size(); b2++) {
                                                int kind = ( (
                                                    ContactEntry) aItems.
                                                             get(b2)).getContact().
                                                             getKind();
                                                if(f) break;
                                                if(kind == 0) {
                                                    dtde.dropComplete(false);
                                                    return;
                                                }
                                            }
                                        }
                                    } //end mode-specific
                                    /**
                                     * pass it to the adapter.
                                     */
                                    ContactEntry item = new ContactEntry(edv, true);
                                    this.addItem(item);
                                    if(this.callback != null) {
                                        this.callback.setSource(edv.getId());
                                    }
                                    if(context != null) {
                                        if(context instanceof Chat) {
                                          ((Chat)context).contactAdded();
                                        }
                                        else if(context instanceof ButtonPanel4) {
                                            ((ButtonPanel4)context).updateContacts();
                                        }
                                        else if(context instanceof ContactsWindow) {
                                            ((ContactsWindow)context).refreshContacts();
                                        }
                                    }

                                    dtde.dropComplete(true);
                                    if(f) dtde.dropComplete(false);
                                } //end if EDV.
                                else {
                                    dtde.dropComplete(false);
                                    if(f) dtde.dropComplete(false);
                                }
                            }
                            else {
                                dtde.dropComplete(false);
                                if(f) dtde.dropComplete(false);
                            }
                            if(f) break;
                        }
                    }
                    if(f) break;
                } //end for
                dtde.dropComplete(false);
            }
            if(f) dtde.dropComplete(false);
            this.notifyListeners();
        } //end try.
        catch (Exception e) {
            e.printStackTrace();
            dtde.dropComplete(false);
        }
  }

/**
 * Asks the user whether the contact may be added.
 */
    private boolean isDropAllowed() {
        try {
            LocaleSettings stateManager = LocaleSettings.getInstance();
            String title = stateManager.lookup(strings[6], strings[5]);
            if(title == null || title.trim().length() == 0) {
                title = strings[4];
            }
            String message = stateManager.lookup(strings[2], strings[5]);
            if(message == null || message.trim().length() == 0) {
                message = strings[3];
            }
            int option = NavigationPanel.showDialog(
                                message, title,
                                SettingsSource.getInstance().getIcon38Image(),
                                CardSheet.getInstance().getCardIcon15(),
                                (short) 1);
            if(option == 4) {
                return true;
            }
            else { return false; }
        }
        catch(Exception e) {
            return false;
        }
    }
//=====================================================================
// Wrapper Conveniences
//=====================================================================
/**
 * Sets the component that owns the cells added to this control.
 *
 * @param container the owning component.
 */
    public void setParentComponent(JComponent container) {
        this.parentComponent = container;
    }

/**
 * Returns the "state" of the container - via bit-masking.
 */
    public short getState() {
        return this.state;
    }

/**
 * Set the "state" of the container - via bit-masking.
 */
    public void setState(short state) {
        this.state = state;
    }

/**
 * Adds a filter to the table.
 */
    public void addFilter(Callbacks filter) {
        this.table.addFilter(filter);
    }

/**
 * Adds an entry to the model; its cell is owned by the parent component.
 *
 * @return whether the item was added; false if adding failed.
 */
    public boolean addItem(ContactEntry item) {
        try {
            ContactModel model = this.table.getModel();
            item.getCell().setOwner(this.parentComponent);
            return model.addEntry(item);
        }
        catch(Exception e) {
            return false;
        }
    }

/**
 * Removes an individual entry using its id.
 */
    public boolean removeById(String id) {
        return this.table.getModel().removeById(id);
    }

/**
 * Puts an entry for the given contact into the model.
 */
    public boolean addDocument(Contact entity) {
        return this.table.getModel().insertEntry(new ContactEntry(entity));
    }

/**
 * Adds every entry of the set and notifies the listeners.
 */
    public void addItems(ContactSet corpus) {
        boolean f = MainWindow.stopFlag;
        if(corpus != null) {
            ContactModel model = this.table.getModel();
            for(int i = 0; i < corpus.size(); i++) {
                ContactEntry entry = corpus.getItem(i);
                entry.getCell().setOwner(this.parentComponent);
                model.addEntry(entry);
                if(f) return;
            }
            this.notifyListeners();
        }
    }

/**
 * Passes the id on to the entry that has it.
 *
 * @param objectId the id of the entry.
 */
    public void renameItem(String objectId) {
        try {
            ContactEntry entry = this.table.getModel().findEntry(objectId);
            if(entry != null) {
                entry.rename(objectId);
            }
        }
        catch(Exception e) {}
    }

/**
 * Refreshes the cell of the entry with the given id.
 *
 * @param id the id of the entry.
 * @return false if there is no such entry or refreshing failed.
 */
    public boolean reloadItem(String id) {
        try {
            ContactEntry item = this.table.getModel().findEntry(id);
            if(item == null) { return false; }
            ContactCell cell = item.getCell();
            if(cell != null) { cell.refresh(); }
            return true;
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

/**
 * Returns the selected items of the model.
 */
    public ArrayList getSelectedItems() {
        return this.table.getModel().getSelectedItems();
    }

/**
 * Returns all items of the model.
 */
    public ArrayList getItems() {   
        return this.table.getModel().getItems();
    }

/**
 * Returns the items of the table.
 */
    public ArrayList getAllItems() {
        return this.table.getAllItems();
    }

/**
 * Registers a listener, once.
 *
 * @param actor the listener.
 */
    public void addChangeListener(Callback3 actor) {
        if(this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if(listeners.contains(actor)) {
            return; // already added.
        }
        else {
            this.listeners.add(actor);
        }
    }

/**
 * Notifies all registered listeners.
 */
    public void notifyListeners() {
        boolean f = MainWindow.stopFlag;
        if(this.listeners == null || this.listeners.isEmpty()) { return; }
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            Callback3 actor = (Callback3)iterator.next();
            actor.onChange();
            if(f) break;
        }
    }

/**
 * Returns the number of items that the user has selected from this container.
 * @see #getSelection()
 */
    public int getSelectionCount() {
        try {
            if(this.table.selectedItem != null) {
                return 1;
            }
            else {
                if(this.table.selectedItems == null || this.table.selectedItems.isEmpty()) {
                    return 0;
                }
                else {
                    return this.table.selectedItems.size();
                }
            }
        }
        catch(Exception e) { return 0; }
    }

/**
 * Returns the items that the user has selected from this container.
 *
 * @return the selected items, a list holding the single selected item,
 * or null if nothing is selected.
 */
    public ArrayList getSelection() {
        ArrayList selection = null;
        try {
            if(this.table.selectedItems != null && !this.table.selectedItems.isEmpty()) {
                selection = this.table.selectedItems;
            }
            else {
                if(this.table.selectedItem != null) {
                    selection = new ArrayList();
                    selection.add(this.table.selectedItem);
                }
            }
        }
        catch(Exception e) { e.printStackTrace(); }
        return selection;
    }

/**
 * Returns the number of rows in the model.
 *
 * @return the number of items in this container.
 */
    public int getItemCount() {
        return this.table.getModel().getRowCount();
    }

/**
 * Remove a specific id
 */
    public void removeItem(String objectId) {
        this.table.getModel().removeItem(objectId);
        this.notifyListeners();
    }

/**
 * Prints no border.
 */
    @Override
    protected void printBorder(java.awt.Graphics g) {}

/**
 * Scrolls the given row into view.
 */
    public void scrollRowToVisible(java.awt.Rectangle r, int row, int height) {
        try {
            if(r == null) { return; }
            r.y = row * height - this.scrollPane.getVerticalScrollBar().getValue();
            r.height = height;
            this.scrollPane.getViewport().scrollRectToVisible(r);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    static ContactTable getTable(DropListPanel controller) {
        return controller.table;
    }
}
