package arel;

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

// JTable that accepts dropped files and users, and starts user drags.
class DragDropTable extends JTable implements DragGestureListener {

    private static final String[] STRINGS = {
        decode(""),
        decode(""),
        decode("")
    };

    final ContactTablePanel panel;

    public DragDropTable(ContactTablePanel contactPanel, TableModel model) {
        super(model);
        this.panel = contactPanel;
        try {
            setupDropTargets();
        } catch (Exception ignored) { }
    }

    // XOR-decodes an obfuscated literal with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private void setupDropTargets() {
        try {
            ContactTablePanel.setDragSource(panel, DragSource.getDefaultDragSource());
            ContactTablePanel.getDragSource(panel).createDefaultDragGestureRecognizer(this, 3, this);
            FileDropListener4 dropAdapter = new FileDropListener4(this);
            ContactTablePanel.setDropAdapter(panel, dropAdapter);
            ContactTablePanel.setDropTarget(panel, new DropTarget(this, 3,
                    ContactTablePanel.getDropAdapter(panel), true, null));
        } catch (Exception ignored) { }
    }

    public void acceptDragIfSupported(DropTargetDragEvent event) {
        boolean branchToggle = AppMode.altFlow;
        try {
            Transferable transferable = event.getTransferable();
            int dropAction = event.getDropAction();
            DataFlavor[] flavors = transferable.getTransferDataFlavors();
            if (flavors != null && flavors.length > 0) {
                for (int i = 0; i < flavors.length; i++) {
                    if (branchToggle) {
                        break;
                    }
                    DataFlavor flavor = flavors[i];
                    if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                        event.acceptDrag(dropAction);
                    }
                    if (flavor.getMimeType().equalsIgnoreCase(STRINGS[0])) {
                        Object data = transferable.getTransferData(UserSelection.mLocalUserFlavor);
                        if (data != null && data instanceof DnDUserData) {
                            event.acceptDrag(dropAction);
                        }
                    }
                    if (branchToggle) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            event.rejectDrag();
        }
    }

    public void handleDrop(DropTargetDropEvent event) {
        boolean flag = AppMode.altFlow;
        try {
            int action = event.getDropAction();
            if ((action & 3) != 0) {
                event.acceptDrop(action);
                Transferable transferable = event.getTransferable();
                DataFlavor[] flavors = transferable.getTransferDataFlavors();
                if (flavors != null && flavors.length > 0) {
                    for (int i = 0; i < flavors.length; i++) {
                        if (flag) {
                            break;
                        }
                        DataFlavor flavor = flavors[i];
                        if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                            Point point = SwingUtilities.convertPoint(this, event.getLocation(), ContactTablePanel.getScrollPane(panel).getViewport());
                            Component comp = ContactTablePanel.getScrollPane(panel).getViewport().getComponentAt(point);
                            if (comp != null) {
                                Point compPoint = SwingUtilities.convertPoint(ContactTablePanel.getScrollPane(panel).getViewport(), point, comp);
                                ContactCell cell = panel.getCellAt(compPoint);
                                if (cell != null) {
                                    Contact contact = cell.getCard().getContact();
                                    if (contact != null) {
                                        event.dropComplete(SeeUApplication.getInstance()
                                                .sendFiles(contact, (List) transferable.getTransferData(DataFlavor.javaFileListFlavor)));
                                        return;
                                    }
                                    event.dropComplete(false);
                                    if (flag) {
                                        event.dropComplete(false);
                                    }
                                } else {
                                    event.dropComplete(false);
                                }
                                if (flag) {
                                    event.dropComplete(false);
                                }
                            } else {
                                event.dropComplete(false);
                            }
                        }
                        if (flavor.getMimeType().equalsIgnoreCase(STRINGS[0])) {
                            boolean blocked = false;
                            if (AppMode.getMode() == 3) {
                                Object infoObj = ObjectRegistry.get(STRINGS[1]);
                                if (!(infoObj instanceof AccountInfo)) {
                                    blocked = true;
                                } else {
                                    AccountInfo info = (AccountInfo) infoObj;
                                    if (info.getAccountType() == 1 && !info.isPrivileged()) {
                                        blocked = true;
                                    }
                                }
                                if (flag) {
                                    blocked = true;
                                }
                                if (blocked) {
                                    event.dropComplete(false);
                                    return;
                                }
                            } else if (AppMode.getMode() == 2) {
                                Object infoObj = ObjectRegistry.get(STRINGS[1]);
                                if (!(infoObj instanceof AccountInfo)) {
                                    blocked = true;
                                } else {
                                    AccountInfo info = (AccountInfo) infoObj;
                                    if (!info.isDropAllowed() && !info.isPrivileged()) {
                                        blocked = true;
                                    }
                                }
                                if (flag) {
                                    blocked = true;
                                }
                                if (blocked) {
                                    event.dropComplete(false);
                                    return;
                                }
                            }
                            Object data = transferable.getTransferData(UserSelection.mLocalUserFlavor);
                            if (data != null && data instanceof DnDUserData) {
                                DnDUserData userData = (DnDUserData) data;
                                String userId = userData.id();
                                if (userId != null) {
                                    Contact found = ContactRegistry.getInstance().findContact(userId);
                                    if (found != null) {
                                        ContactEntry entry = new ContactEntry(found, true);
                                        panel.addEntry(entry);
                                        if (ContactsWindow.getSelectionListener(panel.owner) != null) {
                                            String addedId = found.getId();
                                            ContactsWindow.getSelectionListener(panel.owner).contactAdded(addedId);
                                        }
                                        panel.owner.refresh();
                                        event.dropComplete(true);
                                        if (flag) {
                                            event.dropComplete(false);
                                        }
                                    } else {
                                        event.dropComplete(false);
                                    }
                                    if (flag) {
                                        event.dropComplete(false);
                                    }
                                } else {
                                    event.dropComplete(false);
                                }
                            }
                        }
                        if (flag) {
                            event.dropComplete(false);
                            break;
                        }
                    }
                    if (!flag) {
                        event.dropComplete(false);
                    }
                }
                if (!flag) {
                    return;
                }
            }
            event.dropComplete(false);
        } catch (Exception ex) {
            ex.printStackTrace();
            event.dropComplete(false);
        }
    }

    public void dragGestureRecognized(DragGestureEvent event) {
        boolean flag = AppMode.altFlow;
        try {
            Point pos = event.getDragOrigin();
            ContactCell cell = panel.getCellAt(pos);
            if (cell == null || cell.getCard() == null) {
                return;
            }
            Contact contact = cell.getCard().getContact();
            if (contact.getStatus() != 5) {
                UserSelection selection = new UserSelection(contact.getId(), STRINGS[2]);
                Image icon = cell.renderIcon();
                if (icon != null) {
                    event.startDrag(ContactsWindow.getDragCursor(),
                            icon,
                            new Point(10, 10),
                            selection,
                            null);
                    if (flag) {
                        event.startDrag(ContactsWindow.getDragCursor(), selection);
                    }
                } else {
                    event.startDrag(ContactsWindow.getDragCursor(), selection);
                }
                if (!flag) {
                    return;
                }
            }
            event.getTriggerEvent().consume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
