package arel.vod;

import arel.ActionHandler;
import arel.Contact;
import arel.ContactView;
import arel.ContactsArray;
import arel.ui.UserChangeListener;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The recipients of a video message (VodInformationPanel): the contacts and e-mail addresses it
 * goes to, in a table that takes contacts dropped on it. Remove takes the selected ones out; Add
 * E-mail asks for addresses.
 */
class VodInformationPanel$RecipientsList extends JPanel implements UserChangeListener, MouseMotionListener {
    final VodInformationPanel this$0;
    private final RecipientsListModel model = new RecipientsListModel();
    private final JTable table;
    private final JScrollPane scroll;
    private DragSource dragSource = null;
    private DropTargetAdapter dropAdapter = null;
    private DropTarget dropTarget = null;
    private String emailSubject = null;
    private String emailLanguage = null;
    private int hoveredRow = -1;

    VodInformationPanel$RecipientsList(VodInformationPanel panel) {
        super(new BorderLayout());
        this$0 = panel;
        table = new VodInformationPanel$RecipientsList$1(this, model, panel);
        table.setTableHeader(null);
        table.setShowGrid(false);
        table.addMouseListener(new RecipientsMouseListener(this, panel));
        table.addMouseMotionListener(this);
        scroll = new JScrollPane(table);
        scroll.getViewport().addMouseListener(new RecipientsClickListener(this, panel));
        add(scroll, BorderLayout.CENTER);
    }

    /** The list itself takes the contacts dropped beside the table's rows. */
    void initDnD() {
        dropTarget = new DropTarget(scroll.getViewport(), new RecipientsListDropAdapter(this));
    }

    void onDragEnter(DropTargetDragEvent event) {
        ((VodInformationPanel$RecipientsList$RecipientsTable) table).onDragEnter(event);
    }

    void onDrop(DropTargetDropEvent event) {
        ((VodInformationPanel$RecipientsList$RecipientsTable) table).onDrop(event);
    }

    private ArrayList contacts(int kind) {
        ArrayList found = new ArrayList();
        ArrayList items = model.getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof Contact)) {
                continue;
            }
            boolean email = ((Contact) item).getContact().isEMailContact();
            if (kind == 0 || (kind == 1 && !email) || (kind == 2 && email)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Every contact of the list. */
    ArrayList getContactsInView() {
        return contacts(0);
    }

    /** The contacts that are users of the service. */
    ArrayList getOoVooContactsInView() {
        return contacts(1);
    }

    /** The contacts that stand for e-mail addresses. */
    ArrayList getEmailContactsInView() {
        return contacts(2);
    }

    /** The e-mail addresses typed in. */
    ArrayList getEmails() {
        return model.getEMailList();
    }

    String getEMailSubject() {
        return emailSubject;
    }

    String getEMailLanguage() {
        return emailLanguage;
    }

    boolean addContact(Contact contact) {
        if (contact == null || model.containsContact(contact.getContact().getAddress())) {
            return false;
        }
        model.add(contact, table.getWidth());
        this$0.onAddedContactsEvent();
        return true;
    }

    boolean addContacts(ContactsArray contacts) {
        if (contacts == null || contacts.size() == 0) {
            return false;
        }
        model.add(contacts, table.getWidth());
        return true;
    }

    void addEmail(String email) {
        model.add(email);
    }

    void clearRecipientsList() {
        model.clear();
    }

    int getRecipientsCount() {
        return model.getRowCount();
    }

    /** Takes the selected rows out and answers what they held. */
    ArrayList onRemoveItems() {
        int[] rows = table.getSelectedRows();
        if (rows == null || rows.length == 0) {
            return null;
        }
        return model.removeInfoAt(rows);
    }

    void onAddEmails() {
        new VodInformationPanel$RecipientsList$7(this, "", true).setVisible(true);
    }

    /** Messages to mobile phones are not offered from this window. */
    void onAddMobilePhone() {
    }

    /** A recipient's state or card changed: the rows are painted again. */
    public void userPriorityChanged(String login) {
        table.repaint();
    }

    public void userVCardChanged(String login) {
        table.repaint();
    }

    /** The contact shown at this point of the table, else null. */
    ContactView getViewAtPoint(Point point) {
        int row = table.rowAtPoint(point);
        Object item = row < 0 ? null : model.getInfoAt(row);
        return item instanceof Contact ? ((Contact) item).getContactView() : null;
    }

    void destroy() {
        model.clear();
        removeAll();
    }

    /** A double click on a contact's row selects it and starts the contact's default action. */
    private void onDoubleClick(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        Object item = model.getInfoAt(row);
        if (e.getClickCount() != 2 || !(item instanceof Contact)) {
            return;
        }
        table.getSelectionModel().setSelectionInterval(row, row);
        if (((Contact) item).getContactView() != null) {
            ((Contact) item).getContactView().fireDefaultActionPerformed((short) 3);
        }
    }

    /** The pop-up trigger on a contact's row shows its menu, or the menu of all selected rows when it is one of them. */
    private void onPopup(MouseEvent e) {
        int[] rows = table.getSelectedRows();
        Point pt = e.getPoint();
        int row = table.rowAtPoint(pt);
        Object item = model.getInfoAt(row);
        if (!e.isPopupTrigger() || !(item instanceof Contact)) {
            return;
        }
        pt.y = pt.y - scroll.getVerticalScrollBar().getValue();
        boolean found = false;
        for (int i = 0; i < rows.length; i++) {
            found |= rows[i] == row;
        }
        if (rows.length > 1 && found) {
            ContactsArray selections = new ContactsArray();
            for (int i = 0; i < rows.length; i++) {
                if (model.getInfoAt(rows[i]) != null) {
                    selections.add(model.getInfoAt(rows[i]));
                }
            }
            ActionHandler.getInstance().showContactsPopupMenu(selections, (short) 3, this, pt, pt);
            return;
        }
        table.getSelectionModel().setSelectionInterval(row, row);
        if (((Contact) item).getContactView() != null) {
            ((Contact) item).getContactView().showContactPopupMenu((short) 3, this, pt, pt);
        }
    }

    /** The contact under the mouse is shown hovered. */
    public void mouseMoved(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row == hoveredRow) {
            return;
        }
        table.setToolTipText(null);
        hover(hoveredRow, false);
        hover(row, true);
        hoveredRow = row;
    }

    public void mouseDragged(MouseEvent e) {
    }

    private void hover(int row, boolean on) {
        Object item = model.getInfoAt(row);
        if (!(item instanceof Contact) || ((Contact) item).getContactView() == null) {
            return;
        }
        ContactView view = ((Contact) item).getContactView();
        if (on) {
            view.enableOveredEffect();
            table.setToolTipText(view.getToolTipText());
        } else {
            view.resetMouseOverEffect();
        }
        table.repaint(0, row * table.getRowHeight(), getWidth(), table.getRowHeight());
    }

    private void clearHover() {
        hover(hoveredRow, false);
        hoveredRow = -1;
    }

    private void updateRemoveButton() {
        VodInformationPanel._access$1200(this$0).setEnabled(table.getSelectedRowCount() > 0);
    }

    // the table's listeners reach the private parts through these
    static JTable _access$000(VodInformationPanel$RecipientsList list) { return list.table; }
    static DragSource _access$1400(VodInformationPanel$RecipientsList list) { return list.dragSource; }
    static DragSource _access$1402(VodInformationPanel$RecipientsList list, DragSource source) { return list.dragSource = source; }
    static DropTargetAdapter _access$1500(VodInformationPanel$RecipientsList list) { return list.dropAdapter; }
    static DropTargetAdapter _access$1502(VodInformationPanel$RecipientsList list, DropTargetAdapter adapter) { return list.dropAdapter = adapter; }
    static DropTarget _access$1602(VodInformationPanel$RecipientsList list, DropTarget target) { return list.dropTarget = target; }
    static JScrollPane _access$1700(VodInformationPanel$RecipientsList list) { return list.scroll; }
    static void handleMouseClicked(VodInformationPanel$RecipientsList list, MouseEvent e) { list.onDoubleClick(e); list.updateRemoveButton(); }
    static void handleMousePressed(VodInformationPanel$RecipientsList list, MouseEvent e) { list.onPopup(e); list.updateRemoveButton(); }
    static void handleMouseReleased(VodInformationPanel$RecipientsList list) { list.updateRemoveButton(); }
    static void handleMouseExited(VodInformationPanel$RecipientsList list) { list.clearHover(); }
    static void handleRecipientsClick(VodInformationPanel$RecipientsList list) {
        list.table.clearSelection();
        list.updateRemoveButton();
        list.clearHover();
    }
}
