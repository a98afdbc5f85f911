/*
 * Turns a JTable of message recipients into a drag-and-drop endpoint. Dragging a contact that is
 * not an e-mail contact out of the table starts a drag carrying its user id. Dropping onto the
 * table either sends a dropped file list to the contact under the cursor or adds a dropped user as
 * a recipient. The drag source, drop adapter and drop target are created in the constructor and
 * stored on the owning recipients list, whose helpers find views by point and add contacts. Drops
 * are gated by VodPanel's shared window type, a looked-up VodMessage and the owning panel's roster
 * type, and each handler reads VodPanel.disabled once at entry and branches on that snapshot
 * throughout.
 */
package arel.vod;

import arel.StringUtils;
import arel.Contact;
import arel.ContactRegistry;
import arel.ContactView;
import arel.JabberContactsList;
import arel.SeeUApplication;
import arel.ViewContacts;

import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Table over the given model that listens for drag gestures on its own rows; a drop adapter is
 * built around it, and it keeps a reference to its owning recipients list.
 */
class VodInformationPanel$RecipientsList$RecipientsTable extends JTable
    implements DragGestureListener
{

    /**
     * Stores the owning list before setting up drag-and-drop, because initDnD dereferences it at
     * once; if that setup throws, the table is still created, only without drag-and-drop.
     */
    public VodInformationPanel$RecipientsList$RecipientsTable(VodInformationPanel$RecipientsList vodinformationpanelrecipientslist, TableModel model)
    {
        super(model);
        this.list = vodinformationpanelrecipientslist;
        try
        {
            initDnD();
        }
        catch(Exception exception) { }
    }

    /**
     * Creates the drag and drop objects and keeps each one on the owning list through its static
     * setters. The action mask 3 is DnDConstants.ACTION_COPY_OR_MOVE (1 | 2) and is used both for
     * the gesture recognizer and for the drop target.
     */
    private void initDnD()
    {
        try
        {
            VodInformationPanel$RecipientsList.setDragSource(list, DragSource.getDefaultDragSource());
            // Reads back the source just stored, so the recognizer reports gestures on this table
            // to dragGestureRecognized.
            VodInformationPanel$RecipientsList.getDragSource(list).createDefaultDragGestureRecognizer(this, 3, this);
            VodInformationPanel$RecipientsList.setDropAdapter(list, new RecipientsTableDropAdapter(this));
            // The adapter is fetched back from the list, so it must be set first; the target is
            // active from creation, uses no flavor map and has the adapter as its listener.
            VodInformationPanel$RecipientsList.setDropTarget(list, new DropTarget(this, 3, VodInformationPanel$RecipientsList.getDropAdapter(list), true, null));
        }
        catch(Exception exception) { }
    }

    /**
     * Accepts a drag entering the table when an offered flavor is the standard Java file list, or
     * when its MIME type equals the first string-table entry (ignoring case) and it yields a
     * DnDUserData for UserSelection.mLocalUserFlavor. Every flavor is examined, and the loop does
     * not stop after accepting. A null or empty flavor list returns without accepting, and any
     * exception prints its trace and rejects the drag.
     */
    public void onDragEnter(DropTargetDragEvent dropevent)
    {
        // Snapshot of the shared disabled switch; with it set, the loop index starts at the array
        // length, so no flavor is checked.
        boolean flag = VodPanel.disabled;
        try
        {
            Transferable transferable = dropevent.getTransferable();
            int i = dropevent.getDropAction();
            DataFlavor transferflavors[] = transferable.getTransferDataFlavors();
            DataFlavor dataflavors[] = transferflavors;
            if(!flag)
            {
                if(dataflavors == null)
                    return;
                dataflavors = transferflavors;
            }
            int j = dataflavors.length;
            if(!flag)
            {
                if(j <= 0)
                    return;
                // Scanning starts at the first flavor; j held the length only for the emptiness
                // test.
                j = 0;
            }
            int k = j;
            do
            {
                if(k >= transferflavors.length)
                    return;
                DataFlavor dataflavor = transferflavors[k];
                if(flag)
                    return;
                // A file list is accepted at once with the proposed action i; the MIME check below
                // still runs for the same flavor.
                boolean flag2 = dataflavor.equals(DataFlavor.javaFileListFlavor);
label0:
                {
                    Object obj = null;
label1:
                    {
                        if(!flag)
                        {
                            if(flag2)
                                dropevent.acceptDrag(i);
                            String s = dataflavor.getMimeType();
                            if(flag)
                                break label1;
                            // Only a match on the first string-table entry leads to fetching the
                            // local user data.
                            flag2 = s.equalsIgnoreCase(strings[0]);
                        }
                        if(!flag2)
                            break label0;
                        // Fetching data during drag-enter can throw, and the catch below then
                        // rejects the whole drag.
                        obj = transferable.getTransferData(UserSelection.mLocalUserFlavor);
                    }
                    if(flag)
                        continue;
                    // Only a DnDUserData payload is accepted; any other object leaves this flavor
                    // unaccepted.
                    if(obj != null && (obj instanceof DnDUserData))
                        dropevent.acceptDrag(i);
                }
                k++;
            } while(!flag);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            dropevent.rejectDrag();
        }
    }

    /**
     * Handles a drop onto the table by walking the offered flavors from the first. A file list
     * dropped on a contact row is handed to the main window to send, which ends the call. A flavor
     * whose MIME type matches the first string-table entry is checked against the shared window
     * type and the looked-up message. Its DnDUserData is then turned into a recipient, taken
     * either from the view's e-mail contacts or from the contact registry. Failed checks call
     * dropComplete(false), and exceptions print their trace and also complete the drop as failed.
     */
    public void onDrop(DropTargetDropEvent dropevent)
    {
        boolean flag = VodPanel.disabled;
        try
        {
            int j = dropevent.getDropAction();
label1:
            {
                if(!flag)
                {
                    // Mask 3 tests for copy or move; for example, an action of 1 passes, while a
                    // link-only action of 0x40000000 gives 0 and jumps to the final
                    // dropComplete(false) without acceptDrop.
                    if((j & 3) == 0)
                        break label1;
                    // The drop is accepted before any flavor is examined, so later outcomes are
                    // reported only through dropComplete.
                    dropevent.acceptDrop(j);
                }
                Transferable transferable = dropevent.getTransferable();
                DataFlavor transferflavors[] = transferable.getTransferDataFlavors();
                DataFlavor dataflavors[] = transferflavors;
label2:
                {
                    if(!flag)
                    {
                        // A null or empty flavor list leaves the block, and the method returns
                        // without further calls on the event.
                        if(dataflavors == null)
                            break label2;
                        dataflavors = transferflavors;
                    }
                    int l = dataflavors.length;
                    if(!flag)
                    {
                        if(l <= 0)
                            break label2;
                        l = 0;
                    }
                    int k = l;
                    while(true)
                    {
                        if(k < transferflavors.length)
                        {
                            DataFlavor dataflavor = transferflavors[k];
                            if(flag)
                                break;
                            // Holds 1 when this flavor is the Java file list; the variable is
                            // reused below for the MIME-match result and the window type.
                            int i1 = dataflavor.equals(DataFlavor.javaFileListFlavor) ? 1 : 0;
                            if(!flag)
                            {
label4:
                                {
                                    // dropped files are sent to the contact under the drop point
                                    if(i1 != 0)
                                    {
                                        // The drop point is in table coordinates. It is moved into
                                        // the scroll pane's viewport to find the child component
                                        // there, then into that child's coordinates before the
                                        // list is asked for the contact view.
                                        Point point = SwingUtilities.convertPoint(this, dropevent.getLocation(), VodInformationPanel$RecipientsList.getScrollPane(list).getViewport());
                                        Component component = VodInformationPanel$RecipientsList.getScrollPane(list).getViewport().getComponentAt(point);
                                        if(!flag)
                                        {
                                            if(component == null)
                                            {
                                                // With no component under the point, the drop is
                                                // marked failed, but the same flavor still goes
                                                // through the MIME check below.
                                                dropevent.dropComplete(false);
                                                break label4;
                                            }
                                            point = SwingUtilities.convertPoint(VodInformationPanel$RecipientsList.getScrollPane(list).getViewport(), point, component);
                                        }
                                        ContactView contactview = list.getViewAtPoint(point);
                                        ContactView view = contactview;
label5:
                                        {
                                            if(!flag)
                                            {
                                                if(view == null)
                                                {
                                                    dropevent.dropComplete(false);
                                                    break label5;
                                                }
                                                view = contactview;
                                            }
                                            Contact contact = view.getContact();
                                            if(!flag)
                                            {
                                                if(contact != null)
                                                {
                                                    // The main window's answer on whether the files were
                                                    // sent completes the drop, and the method returns
                                                    // here without looking at the remaining flavors.
                                                    boolean flag5 = SeeUApplication.getMainWindow().doSendFilesOnDrop(contact, (List)transferable.getTransferData(DataFlavor.javaFileListFlavor));
                                                    dropevent.dropComplete(flag5);
                                                    return;
                                                }
                                                dropevent.dropComplete(false);
                                            }
                                            if(flag)
                                                dropevent.dropComplete(false);
                                        }
                                        if(flag)
                                            dropevent.dropComplete(false);
                                    }
                                }
                                // i1 now says whether the flavor's MIME type equals the first
                                // string-table entry, ignoring case; a mismatch just advances to
                                // the next flavor.
                                i1 = dataflavor.getMimeType().equalsIgnoreCase(strings[0]) ? 1 : 0;
                            }
label6:
                            {
                                if(!flag)
                                {
                                    if(i1 == 0)
                                    {
                                        k++;
                                        break label6;
                                    }
                                    // From here, i1 holds the shared window type from VodPanel and
                                    // i2 the window type being tested, first 3 and then 2.
                                    i1 = VodPanel.getWindowType();
                                }
                                int i2 = 3;
label7:
                                {
                                    if(!flag)
                                    {
                                        if(i1 == i2)
                                        {
                                            // For window type 3, the object found under the third
                                            // string-table key must be a VodMessage, and if its
                                            // sent-history item type is 1 it must also be a
                                            // forward. For example, type 1 and not a forward fails
                                            // the drop and returns, while type 2 goes straight on
                                            // to the recipient checks.
                                            Object obj = StringUtils.lookup(strings[2]);
                                            if(flag)
                                                return;
                                            if(!(obj instanceof VodMessage))
                                            {
                                                dropevent.dropComplete(false);
                                                return;
                                            }
                                            VodMessage vodmessage = (VodMessage)obj;
                                            int j2 = vodmessage.getSentHistoryItemType();
label8:
                                            {
                                                if(!flag)
                                                {
                                                    if(j2 != 1)
                                                        break label8;
                                                    j2 = vodmessage.isForward() ? 1 : 0;
                                                }
                                                if(j2 == 0)
                                                {
                                                    dropevent.dropComplete(false);
                                                    return;
                                                }
                                            }
                                            if(flag)
                                            {
                                                dropevent.dropComplete(false);
                                                return;
                                            }
                                            if(!flag)
                                                break label7;
                                        }
                                        // Any window type other than 3 is compared with 2 next.
                                        i1 = VodPanel.getWindowType();
                                        i2 = 2;
                                    }
                                    if(i1 == i2)
                                    {
                                        // For window type 2, the looked-up message must be a reply
                                        // or a forward, or the drop fails and returns; other
                                        // window types skip both checks.
                                        Object obj1 = StringUtils.lookup(strings[2]);
                                        if(flag)
                                            return;
                                        if(!(obj1 instanceof VodMessage))
                                        {
                                            dropevent.dropComplete(false);
                                            return;
                                        }
                                        VodMessage vodmessage1 = (VodMessage)obj1;
                                        boolean flag9 = vodmessage1.isReply();
label9:
                                        {
                                            if(!flag)
                                            {
                                                if(flag9)
                                                    break label9;
                                                flag9 = vodmessage1.isForward();
                                            }
                                            if(!flag9)
                                            {
                                                dropevent.dropComplete(false);
                                                return;
                                            }
                                        }
                                        if(flag)
                                        {
                                            dropevent.dropComplete(false);
                                            return;
                                        }
                                    }
                                }
                                // The local user payload decides the recipient; a null or
                                // non-DnDUserData value simply moves on to the next flavor.
                                Object obj2 = transferable.getTransferData(UserSelection.mLocalUserFlavor);
                                if(!flag)
                                {
                                    if(obj2 != null)
                                    {
                                        Object obj3 = obj2;
                                        if(!flag)
                                        {
                                            if(!(obj3 instanceof DnDUserData))
                                            {
                                                k++;
                                                break label6;
                                            }
                                            obj3 = obj2;
                                        }
                                        DnDUserData dndCheck = (DnDUserData)obj3;
                                        String id = dndCheck.id();
                                        String s1 = id;
                                        if(!flag)
                                        {
                                            // A payload without an id fails the drop, and the loop
                                            // still continues with the next flavor.
                                            if(s1 == null)
                                            {
                                                dropevent.dropComplete(false);
                                                k++;
                                                break label6;
                                            }
                                            // s1 switches from the id to the group name only once
                                            // the id is known to be non-null.
                                            s1 = dndCheck.group();
                                        }
                                        String strGroupname = s1;
                                        // Roster type 16 or 3 lets the group name decide: if
                                        // isEmailServerName accepts it, k2 becomes 1 and the
                                        // e-mail branch runs. Any other roster type, or a group
                                        // rejected there, goes to the registry lookup. For
                                        // example, roster type 3 with an accepted group takes the
                                        // e-mail path, and roster type 5 always uses the registry.
                                        int k2 = VodInformationPanel.getRosterType(list.owner);
label10:
                                        {
label11:
                                            {
                                                if(!flag)
                                                {
                                                    if(k2 != 16)
                                                    {
                                                        k2 = VodInformationPanel.getRosterType(list.owner);
                                                        if(!flag)
                                                        {
                                                            if(k2 != 3)
                                                                break label11;
                                                            k2 = JabberContactsList.isEmailServerName(strGroupname) ? 1 : 0;
                                                        }
                                                    } else
                                                    {
                                                        k2 = JabberContactsList.isEmailServerName(strGroupname) ? 1 : 0;
                                                    }
                                                }
                                                // e-mail recipients are taken from the view's e-mail contacts
                                                if(k2 != 0)
                                                {
                                                    // Without view contacts, the e-mail path fails the
                                                    // drop and continues with the next flavor.
                                                    ViewContacts viewcontacts = VodInformationPanel.getViewContacts(list.owner);
label12:
                                                    {
                                                        if(!flag)
                                                        {
                                                            if(viewcontacts == null)
                                                                break label12;
                                                            viewcontacts = VodInformationPanel.getViewContacts(list.owner);
                                                        }
                                                        // The e-mail contact is looked up by id and group; a
                                                        // miss, or an add the list refuses, fails the drop
                                                        // and returns.
                                                        Contact emailContact = viewcontacts.findEmailContact(id, strGroupname);
                                                        if(flag)
                                                            return;
                                                        if(emailContact == null)
                                                        {
                                                            dropevent.dropComplete(false);
                                                            return;
                                                        }
                                                        // The recipient is a new Contact that wraps the
                                                        // found contact's underlying contact with the flag
                                                        // true, as in the registry branch.
                                                        Contact emailItem = new Contact(emailContact.getContact(), true);
                                                        VodInformationPanel$RecipientsList recipientslist = list;
                                                        if(!flag)
                                                        {
                                                            if(!recipientslist.addContact(emailItem))
                                                            {
                                                                dropevent.dropComplete(false);
                                                                return;
                                                            }
                                                            recipientslist = list;
                                                        }
                                                        VodInformationPanel panel = recipientslist.owner;
                                                        if(!flag)
                                                        {
                                                            // After a successful add, the contact is removed
                                                            // from the view contacts and the panel is told the
                                                            // recipients changed before the drop is reported as
                                                            // done; the loop then goes on to any remaining
                                                            // flavors.
                                                            if(VodInformationPanel.getViewContacts(panel) != null)
                                                                VodInformationPanel.getViewContacts(list.owner).removeEmailContact(id, strGroupname);
                                                            panel = list.owner;
                                                        }
                                                        panel.onAddedContactsEvent();
                                                        dropevent.dropComplete(true);
                                                        if(!flag)
                                                            break label10;
                                                    }
                                                    dropevent.dropComplete(false);
                                                    if(!flag)
                                                        break label10;
                                                }
                                            }
                                            // Users that are not e-mail contacts are resolved
                                            // through the shared contact registry by id.
                                            Contact contact1 = ContactRegistry.getInstance().findContact(id);
                                            if(contact1 != null)
                                            {
                                                Contact item = new Contact(contact1.getContact(), true);
                                                list.addContact(item);
                                                VodInformationPanel panel1 = list.owner;
                                                if(!flag)
                                                {
                                                    // The view contacts are pruned by the registry
                                                    // contact's user id rather than by the dropped id.
                                                    if(VodInformationPanel.getViewContacts(panel1) != null)
                                                        VodInformationPanel.getViewContacts(list.owner).removeUser(contact1.getUserId());
                                                    panel1 = list.owner;
                                                }
                                                panel1.onAddedContactsEvent();
                                                dropevent.dropComplete(true);
                                                if(flag)
                                                    dropevent.dropComplete(false);
                                            } else
                                            {
                                                dropevent.dropComplete(false);
                                            }
                                        }
                                        if(flag)
                                            dropevent.dropComplete(false);
                                        k++;
                                    } else
                                    {
                                        k++;
                                    }
                                }
                            }
                            if(!flag)
                                continue;
                        }
                        // Reached once the index passes the last flavor; the drop is completed as
                        // failed and the method returns.
                        dropevent.dropComplete(false);
                        break;
                    }
                }
                if(!flag)
                    return;
            }
            // With the switch unset, this is reached only when the drop action failed the
            // copy-or-move test.
            dropevent.dropComplete(false);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            dropevent.dropComplete(false);
        }
    }

    /**
     * Starts dragging the contact under the gesture's origin. A contact that is not an e-mail
     * contact is wrapped in a UserSelection with its user id and the second string-table entry,
     * and the drag shows the hand cursor plus the view's drag image when there is one. For an
     * e-mail contact no drag starts, and the trigger event is consumed instead. Points with no
     * view or contact end quietly, and exceptions only print their trace.
     */
    public void dragGestureRecognized(DragGestureEvent dragevent)
    {
        boolean flag = VodPanel.disabled;
        try
        {
            Point point = dragevent.getDragOrigin();
            // The drag origin is in this table's coordinates and is passed straight to the list.
            ContactView contactview = list.getViewAtPoint(point);
            ContactView view = contactview;
            if(!flag)
            {
                if(view == null)
                    return;
                view = contactview;
            }
            Contact item = view.getContact();
            if(!flag)
            {
                if(item == null)
                    return;
                item = contactview.getContact();
            }
            Contact contact1 = item;
            if(!contact1.getContact().isEMailContact())
            {
                UserSelection contact = new UserSelection(contact1.getUserId(), strings[1]);
                Image draggedIcon = contactview.getDnDImage();
label1:
                {
                    if(!flag)
                    {
                        if(draggedIcon == null)
                        {
                            dragevent.startDrag(VodInformationPanel.getHandCursor(), contact);
                            break label1;
                        }
                        // The image is drawn offset by (10, 10) from the cursor hot spot, and the
                        // null means no DragSourceListener is attached.
                        dragevent.startDrag(VodInformationPanel.getHandCursor(), draggedIcon, new Point(10, 10), contact, null);
                    }
                    if(flag)
                        dragevent.startDrag(VodInformationPanel.getHandCursor(), contact);
                }
                if(!flag)
                    return;
            }
            // E-mail contacts cannot be dragged out, so the triggering mouse event is marked as
            // consumed.
            dragevent.getTriggerEvent().consume();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Three-entry string table: index 0 is compared with flavor MIME types, index 1 is passed to
     * UserSelection when a drag starts, and index 2 is the key that StringUtils.lookup uses to
     * find the VodMessage checked on drop.
     */
    private static final String strings[];
    /**
     * The owning recipients list holds the drag source, drop adapter and drop target, finds
     * contact views by point, adds recipients and leads to the owner panel.
     */
    final VodInformationPanel$RecipientsList list;

    // decodes the string table
    static 
    {
        String s;
        String s1;
        String s2;
        // Each character at index j is XOR-ed with one of five keys chosen by j % 5; for example,
        // index 7 uses the key for 7 % 5 = 2, which is the '|' case.
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int j = 0; (i = i) > j; j++)
        {
            char ac1[] = ac;
            int k = j;
            char c = ac1[k];
            char c2;
            switch(j % 5)
            {
            case 0: // '\0'
                c2 = '[';
                break;

            case 1: // '\001'
                c2 = 'M';
                break;

            case 2: // '\002'
                c2 = '|';
                break;

            case 3: // '\003'
                c2 = '\177';
                break;

            default:
                c2 = 'S';
                break;
            }
            ac1[k] = (char)(c ^ c2);
        }

        // The result is interned, and the same loop is then repeated for the second and third
        // entries.
        s = (new String(ac)).intern();
        char ac2[] = "".toCharArray();
        int l = ac2.length;
        for(int i1 = 0; (l = l) > i1; i1++)
        {
            char ac3[] = ac2;
            int j1 = i1;
            char c1 = ac3[j1];
            char c3;
            switch(i1 % 5)
            {
            case 0: // '\0'
                c3 = '[';
                break;

            case 1: // '\001'
                c3 = 'M';
                break;

            case 2: // '\002'
                c3 = '|';
                break;

            case 3: // '\003'
                c3 = '\177';
                break;

            default:
                c3 = 'S';
                break;
            }
            ac3[j1] = (char)(c1 ^ c3);
        }

        s1 = (new String(ac2)).intern();
        char ac4[] = "".toCharArray();
        int k1 = ac4.length;
        char ac5[] = ac4;
        for(int l1 = 0; (k1 = k1) > l1; l1++)
        {
            char ac6[] = ac5;
            int i2 = l1;
            char c4 = ac6[i2];
            char c5;
            switch(l1 % 5)
            {
            case 0: // '\0'
                c5 = '[';
                break;

            case 1: // '\001'
                c5 = 'M';
                break;

            case 2: // '\002'
                c5 = '|';
                break;

            case 3: // '\003'
                c5 = '\177';
                break;

            default:
                c5 = 'S';
                break;
            }
            ac6[i2] = (char)(c4 ^ c5);
        }

        s2 = (new String(ac5)).intern();
        // The order matches the indexes used above: s for MIME matching, s1 for starting drags and
        // s2 for the lookup key.
        strings = (new String[] {
            s, s1, s2
        });
    }
}
