/*
 * Renders one cell of the friends table as a reused, opaque label. Each call reads the row's
 * ContactListItem and picks background, border and foreground from whether the item is enabled,
 * whether the row is the panel's selected index, and either the checked or the marked flag,
 * depending on the panel's row state. The cell text then comes from the mode fixed at
 * construction. Two border variants are built once in the constructor and swapped per cell.
 */
package arel;

import arel.ui.BorderFactories;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class FriendsListPanel$TestResultRow extends JLabel implements TableCellRenderer {

    private Border               selectedBorder   = null;
    private Border               plainBorder      = null;

    private final FriendsListPanel friendsPanel;
    /**
     * Mode that picks the cell text: 0 shows email, 1 shows a name, 2 shows the found id; any
     * other value leaves the text empty.
     */
    private short                  type           = 0;

    public FriendsListPanel$TestResultRow(FriendsListPanel parent, short mode, boolean buttonAll) {
        friendsPanel = parent;
 try {
    setOpaque(true);
    setFont(Theme.DEFAULT_FONT);
    setForeground(Color.LIGHT_GRAY);
    setFocusable(false);
    setHorizontalAlignment(JLabel.LEFT);
    setFocusable(false);
    type = mode;
    
    // The two border pairs differ only in the last argument passed to createPanelSideBorder; each
    // adds 2 pixels of empty padding on the left and right.
    if (buttonAll) {
        selectedBorder = BorderFactory.createCompoundBorder(BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, 1, 0, 1, 1), BorderFactory.createEmptyBorder(0, 2, 0, 2));
        plainBorder    = BorderFactory.createCompoundBorder(BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, 1, 0, 1, 1), BorderFactory.createEmptyBorder(0, 2, 0, 2));
    } else {
        selectedBorder = BorderFactory.createCompoundBorder(BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, 1, 0, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 2));
        plainBorder    = BorderFactory.createCompoundBorder(BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, 1, 0, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 2));
    }
 } catch (Exception e) {
    e.printStackTrace();
 }
    }

 public Component getTableCellRendererComponent(JTable table,
           Object value, boolean isSelected, boolean hasFocus,
           int row, int column) {
 try {

    // Since one label instance paints every cell, returning early keeps the text and colours of
    // whatever cell was painted before.
    if (!(value instanceof ContactListItem)) return this;

    ContactListItem item = (ContactListItem)value;
    
    // Selection is taken from the panel's selected index, not from the table's isSelected
    // argument.
    boolean isRowSelected = friendsPanel.getSelectedIndex() == row;
    
    if (item.enabled) {
        // Row state 0 tests checked, any other state tests marked. A selected row always gets the
        // selected background, but the selected border only appears when the flag is set; an
        // unselected row with the flag set looks the same as a selected one.
        if (friendsPanel.getRowState() == 0) {
                    if (isRowSelected) {
                        if (item.checked) {
                            setBackground(FriendsListPanel.getSelectedBackground());
                            setBorder(selectedBorder);
                        } else {
                            setBackground(FriendsListPanel.getSelectedBackground());
                            setBorder(plainBorder);
                        }
                    } else if (item.checked) {
                        setBackground(FriendsListPanel.getSelectedBackground());
                        setBorder(selectedBorder);
                    } else {
                        setBackground(FriendsListPanel.getPlainBackground());
                        setBorder(plainBorder);
                    }
        } else {
                    if (isRowSelected) {
                        if (item.marked) {
                            setBackground(FriendsListPanel.getSelectedBackground());
                            setBorder(selectedBorder);
                        } else {
                            setBackground(FriendsListPanel.getSelectedBackground());
                            setBorder(plainBorder);
                        }
                    } else if (item.marked) {
                        setBackground(FriendsListPanel.getSelectedBackground());
                        setBorder(selectedBorder);
                    } else {
                        setBackground(FriendsListPanel.getPlainBackground());
                        setBorder(plainBorder);
                    }
        }

        setForeground(Theme.CONTACT_FOREGROUND);
    } else {
        // Disabled items ignore selection and flags and always draw plain and grey.
        setBackground(FriendsListPanel.getPlainBackground());
        setBorder(plainBorder);
        setForeground(Color.GRAY);
    }

    String text = "";
    
    switch (type) {
            case 0:
                text = item.email;
                break;
            case 1:
                // Prefers the contact's display name, and falls back to the item's name when there
                // is no contact or its display name is null.
                text = (item.contact != null) ? 
                        ((item.contact.getDisplayName() == null) ? item.name : item.contact.getDisplayName()) : 
                        item.name;

                break;
            case 2:
                // Items not found show an empty cell rather than a stale id.
                if (item.found) {
                    text = item.foundId; 
                } else {
                    text = "";
                }
        }

    setText(text);
    
 } catch (Exception e) {
    e.printStackTrace();
 }

        return this;
    }
    
    @Override
    protected void finalize() throws Throwable {
 try {
    close();
 } finally {
    super.finalize();
 }
    }
    
    /**
     * Clears both borders, so any later render would set a null border.
     */
    protected void close() {
 try {
    this.removeAll();
    selectedBorder = null;
    plainBorder    = null;
 } catch (Exception e) {
 }
    }
}
