/*
 * Renders rows of a contact table whose values are ContactListItem objects, drawing each row as a
 * check box and, in the picture layout, an icon label beside it. getTableCellRendererComponent
 * reads the owner panel's view mode and rollover row, together with backgrounds held statically by
 * FriendsListPanel. From the item's enabled, selected, checked, rollover and showImage flags it
 * sets background, border, check box text, rollover and selection. In view mode 2 each item lazily
 * gets its own renderer stored in its renderer field, and that renderer is styled and returned;
 * every other mode restyles and returns this one shared instance. close drops children and
 * borders, and finalize calls it.
 */
package arel;

import arel.ui.BorderFactories;
import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Extends JLabel only to act as a component container: the label's own text is never set here, and
 * the check box and icon label are added as children through a BorderLayout.
 */
class FriendsListPanel$CheckBoxResultRow extends JLabel implements TableCellRenderer, ColumnRenderer
{
    /**
     * The check box carries the row's text, its rollover state and its selection state, and is
     * exposed through getTypeCheckBox.
     */
    private MessengerCheckBox chbBox = null;
    /**
     * Created only when mSearchResultsView is true; otherwise it stays null and must not be
     * touched.
     */
    private JLabel lblItemView = null;
    /**
     * Built in the constructor and reused for every row; items that draw as selected or checked
     * get this border, all others get plainBorder.
     */
    private Border selectedBorder = null;
    private Border plainBorder = null;
    protected boolean isCheckBoxOver = false;
    /**
     * Chooses the layout at construction and, during rendering, whether this renderer shows
     * pictures or updates check box text.
     */
    private boolean mSearchResultsView = false;
    final FriendsListPanel owner;
    /**
     * Filled once in the static initializer; entries 0 and 1 are BorderLayout constraints and
     * entries 2 and 3 are pieces of a log line.
     */
    private static final String[] decodedStrings;
    
    /**
     * withBottomBorder sets the last thickness passed to both borders to 1 instead of 0, and
     * mSearchResultsView picks between the check-box-plus-picture layout and the text-only check
     * box layout.
     */
    public FriendsListPanel$CheckBoxResultRow(final FriendsListPanel owner, final boolean withBottomBorder, final boolean mSearchResultsView) {
        super();
        this.owner = owner;
        try {
            this.setOpaque(true);
            this.setBorder(this.plainBorder);
            this.setLayout(new BorderLayout());
            this.mSearchResultsView = mSearchResultsView;
            // The placeholder icon is shared through FriendsListPanel, so only the first renderer
            // built loads it and later ones reuse it.
            if (FriendsListPanel.getDefaultUserIcon() == null) {
                FriendsListPanel.setDefaultUserIcon(ImageResources.getIcon(ImageResources.USER_PLACEHOLDER));
            }
            this.chbBox = new MessengerCheckBox("", "", null, true, true);
            if (mSearchResultsView) {
                this.chbBox.setRolloverEnabled(true);
                this.chbBox.setBorderPainted(false);
                // Picture layout: a small 20 by 16 check box with no text, next to a label whose
                // 4/2 empty border pads the picture.
                this.add(this.chbBox, FriendsListPanel$CheckBoxResultRow.decodedStrings["".length()]);
                this.chbBox.setPreferredSize(new Dimension(20, 16));
                this.lblItemView = new JLabel();
                this.lblItemView.setBorder(BorderFactory.createEmptyBorder(4, 2, 4, 2));
                this.add(this.lblItemView, FriendsListPanel$CheckBoxResultRow.decodedStrings[1]);
            }
            else {
                this.chbBox.setRolloverEnabled(true);
                // 0x7B ^ 0x79 evaluates to 2, the SwingConstants.LEFT value, so the text is
                // left-aligned.
                this.chbBox.setHorizontalAlignment(0x7B ^ 0x79);
                this.chbBox.setFont(Theme.DEFAULT_FONT);
                this.chbBox.setForeground(Color.LIGHT_GRAY);
                this.chbBox.setBorderPainted(false);
                this.add(this.chbBox, FriendsListPanel$CheckBoxResultRow.decodedStrings[1]);
            }
            this.setFocusable(false);
            if (withBottomBorder) {
                // " ".length() is 1 and "".length() is 0, so withBottomBorder=true gives
                // thicknesses 1,1,1,1 and false gives 1,1,1,0.
                this.selectedBorder = BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, " ".length(), " ".length(), " ".length(), " ".length());
                this.plainBorder = BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, " ".length(), " ".length(), " ".length(), " ".length());
            }
            else {
                this.selectedBorder = BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, " ".length(), " ".length(), " ".length(), "".length());
                this.plainBorder = BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, " ".length(), " ".length(), " ".length(), "".length());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public MessengerCheckBox getTypeCheckBox() {
        return this.chbBox;
    }
    
    /**
     * JTable calls this for every visible cell; the returned component is painted once, so all
     * state it shows must be set on each call and never carried over from the previous row.
     */
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        try {
            switch (FriendsListPanel.getViewMode(this.owner)) {
                case 2: {
                    // A cell value that is not a ContactListItem gets this renderer back with
                    // whatever state the previous row left on it.
                    if (!(value instanceof ContactListItem)) {
                        return this;
                    }
                    final ContactListItem contactListItem = (ContactListItem)value;
                    // Each item in this view keeps its own renderer instance
                    if (contactListItem.renderer == null) {
                        contactListItem.renderer = new FriendsListPanel$CheckBoxResultRow(this.owner, false, true);
                    }
                    // Styling goes to the item's own renderer, but the borders and the
                    // picture-versus-text choice come from this renderer's fields, not from
                    // rowRenderer's.
                    final FriendsListPanel$CheckBoxResultRow rowRenderer = (FriendsListPanel$CheckBoxResultRow)contactListItem.renderer;
                    // Compared against the table row index; a rollover row of -1 or any row not
                    // shown never matches, so no row is drawn as rolled over.
                    final boolean isRolloverRow = FriendsListPanel.getRolloverRow(this.owner) == row;
                    // Disabled items always get the plain background and border, whatever their
                    // selection, check or rollover flags say.
                    if (contactListItem.enabled) {
                        // Mode 0 keys the highlight border on selected; other modes key it on
                        // checked. A rolled-over row gets the highlight background even when
                        // unmarked, but keeps the plain border.
                        if (FriendsListPanel.getViewMode(this.owner) == 0) {
                            if (isRolloverRow) {
                                if (contactListItem.selected) {
                                    rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                                    rowRenderer.setBorder(this.selectedBorder);
                                }
                                else {
                                    rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                                    rowRenderer.setBorder(this.plainBorder);
                                }
                            }
                            else if (contactListItem.selected) {
                                rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                                rowRenderer.setBorder(this.selectedBorder);
                            }
                            else {
                                rowRenderer.setBackground(FriendsListPanel.getPlainBackground());
                                rowRenderer.setBorder(this.plainBorder);
                            }
                        }
                        else if (isRolloverRow) {
                            if (contactListItem.checked) {
                                rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                                rowRenderer.setBorder(this.selectedBorder);
                            }
                            else {
                                rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                                rowRenderer.setBorder(this.plainBorder);
                            }
                        }
                        else if (contactListItem.checked) {
                            rowRenderer.setBackground(FriendsListPanel.getHighlightBackground());
                            rowRenderer.setBorder(this.selectedBorder);
                        }
                        else {
                            rowRenderer.setBackground(FriendsListPanel.getPlainBackground());
                            rowRenderer.setBorder(this.plainBorder);
                        }
                    }
                    else {
                        rowRenderer.setBackground(FriendsListPanel.getPlainBackground());
                        rowRenderer.setBorder(this.plainBorder);
                    }
                    if (this.mSearchResultsView) {
                        // With showImage false the icon is cleared, so a picture from an earlier
                        // render of this item's renderer does not linger.
                        if (!contactListItem.showImage) {
                            rowRenderer.lblItemView.setIcon(null);
                        }
                        else {
                            final Image image = contactListItem.user.getImage();
                            if (image != null) {
                                // Writes a line to standard error holding the user name and the
                                // user's hash code each time a row with a picture is painted.
                                System.err.println(FriendsListPanel$CheckBoxResultRow.decodedStrings[2] + contactListItem.user.getUserName() + FriendsListPanel$CheckBoxResultRow.decodedStrings[3] + contactListItem.user.hashCode());
                                rowRenderer.lblItemView.setIcon(new ImageIcon(image));
                            }
                            else {
                                // Show the placeholder until the user's picture has been loaded
                                rowRenderer.lblItemView.setIcon(FriendsListPanel.getDefaultUserIcon());
                                // Storing the placeholder as the user's image means later paints
                                // of this user find a non-null image and skip the load below,
                                // unless the image is cleared again.
                                contactListItem.user.setImage(FriendsListPanel.getDefaultUserIcon().getImage());
                                // A VCard bound to this user is handed to VCard.loadUserImage; the
                                // placeholder stays on screen until the user's image changes.
                                final VCard vCard = new VCard();
                                vCard.setUser(contactListItem.user);
                                VCard.loadUserImage(vCard);
                            }
                        }
                    }
                    else {
                        if (contactListItem.enabled) {
                            rowRenderer.chbBox.setForeground(Theme.ENABLED_FOREGROUND);
                        }
                        else {
                            rowRenderer.chbBox.setForeground(Color.GRAY);
                        }
                        // A null displayName clears the text instead of leaving the previous value
                        // on this item's renderer.
                        if (contactListItem.displayName != null) {
                            rowRenderer.chbBox.setText(contactListItem.displayName);
                        }
                        else {
                            rowRenderer.chbBox.setText("");
                        }
                    }
                    // Rollover is shown only for an enabled item whose rollover flag is set; "
                    // ".length() != 0 is true and "".length() != 0 is false.
                    if (!contactListItem.enabled) {
                        rowRenderer.chbBox.getModel().setRollover("".length() != 0);
                    }
                    else if (contactListItem.rollover) {
                        rowRenderer.chbBox.getModel().setRollover(" ".length() != 0);
                    }
                    else {
                        rowRenderer.chbBox.getModel().setRollover("".length() != 0);
                    }
                    // As with the border, mode 0 ties the check mark to selected while other modes
                    // tie it to checked; a disabled item is always shown unchecked.
                    if (FriendsListPanel.getViewMode(this.owner) == 0) {
                        if (contactListItem.enabled && contactListItem.selected) {
                            rowRenderer.chbBox.getModel().setSelected(true);
                        }
                        else {
                            rowRenderer.chbBox.getModel().setSelected(false);
                        }
                        // The per-item renderer is returned, not this, so JTable paints that
                        // item's own component.
                        return rowRenderer;
                    }
                    if (contactListItem.enabled && contactListItem.checked) {
                        rowRenderer.chbBox.getModel().setSelected(true);
                    }
                    else {
                        rowRenderer.chbBox.getModel().setSelected(false);
                    }
                    return rowRenderer;
                }
                default: {
                    // Every mode other than 2 falls through to the shared path below, which
                    // mutates and returns this instance for each row in turn.
                    if (!(value instanceof ContactListItem)) {
                        return this;
                    }
                    break;
                }
            }
            final ContactListItem contactListItem2 = (ContactListItem)value;
            final boolean isRolloverRow = FriendsListPanel.getRolloverRow(this.owner) == row;
            // Same background and border rules as in mode 2, applied to this shared renderer.
            if (contactListItem2.enabled) {
                if (FriendsListPanel.getViewMode(this.owner) == 0) {
                    if (isRolloverRow) {
                        if (contactListItem2.selected) {
                            this.setBackground(FriendsListPanel.getHighlightBackground());
                            this.setBorder(this.selectedBorder);
                        }
                        else {
                            this.setBackground(FriendsListPanel.getHighlightBackground());
                            this.setBorder(this.plainBorder);
                        }
                    }
                    else if (contactListItem2.selected) {
                        this.setBackground(FriendsListPanel.getHighlightBackground());
                        this.setBorder(this.selectedBorder);
                    }
                    else {
                        this.setBackground(FriendsListPanel.getPlainBackground());
                        this.setBorder(this.plainBorder);
                    }
                }
                else if (isRolloverRow) {
                    if (contactListItem2.checked) {
                        this.setBackground(FriendsListPanel.getHighlightBackground());
                        this.setBorder(this.selectedBorder);
                    }
                    else {
                        this.setBackground(FriendsListPanel.getHighlightBackground());
                        this.setBorder(this.plainBorder);
                    }
                }
                else if (contactListItem2.checked) {
                    this.setBackground(FriendsListPanel.getHighlightBackground());
                    this.setBorder(this.selectedBorder);
                }
                else {
                    this.setBackground(FriendsListPanel.getPlainBackground());
                    this.setBorder(this.plainBorder);
                }
            }
            else {
                this.setBackground(FriendsListPanel.getPlainBackground());
                this.setBorder(this.plainBorder);
            }
            if (contactListItem2.enabled) {
                this.chbBox.setForeground(Theme.ENABLED_FOREGROUND);
            }
            else {
                this.chbBox.setForeground(Color.GRAY);
            }
            // A null displayName blanks the text. Otherwise a non-null user display name wins and
            // is written back into the item, so the item follows later name changes. Example: item
            // "bob" whose user reports "Bob S." shows "Bob S.", and the item's displayName becomes
            // "Bob S.".
            if (contactListItem2.displayName == null) {
                this.chbBox.setText("");
            }
            else if (contactListItem2.user != null && contactListItem2.user.getDisplayName() != null) {
                final String displayName = contactListItem2.user.getDisplayName();
                this.chbBox.setText(displayName);
                contactListItem2.displayName = displayName;
            }
            else {
                this.chbBox.setText(contactListItem2.displayName);
            }
            // Rollover and selection are reset on every call, because this one check box is shared
            // by all rows.
            if (!contactListItem2.enabled) {
                this.chbBox.getModel().setRollover("".length() != 0);
            }
            else if (contactListItem2.rollover) {
                this.chbBox.getModel().setRollover(" ".length() != 0);
            }
            else {
                this.chbBox.getModel().setRollover("".length() != 0);
            }
            if (FriendsListPanel.getViewMode(this.owner) == 0) {
                if (contactListItem2.enabled && contactListItem2.selected) {
                    this.chbBox.getModel().setSelected(true);
                }
                else {
                    this.chbBox.getModel().setSelected(false);
                }
                return this;
            }
            if (contactListItem2.enabled && contactListItem2.checked) {
                this.chbBox.getModel().setSelected(true);
            }
            else {
                this.chbBox.getModel().setSelected(false);
            }
            return this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this;
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        try {
            this.close();
        }
        finally {
            super.finalize();
        }
    }
    
    /**
     * After close the check box and label are null, so this renderer must not be rendered again or
     * asked for its check box.
     */
    protected void close() {
        try {
            this.removeAll();
            this.chbBox = null;
            this.lblItemView = null;
            this.selectedBorder = null;
            this.plainBorder = null;
        }
        catch (Exception ex) {}
    }
    
    static {
        // Decoded once at class load, so the lookups made while rendering do no decoding work.
        final String[] array = new String[4];
        array[0] = decode("");
        array[1] = decode("");
        array[2] = decode("");
        array[3] = decode("");
        decodedStrings = array;
    }
    
    // Strings are stored XOR-encoded with a five-character repeating key
    private static String decode(final String encoded) {
        final char[] charArray = encoded.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = 'h';
                    break;
                }
                case 1: {
                    c2 = 'H';
                    break;
                }
                case 2: {
                    c2 = ' ';
                    break;
                }
                case 3: {
                    c2 = '\u001b';
                    break;
                }
                default: {
                    c2 = 'Y';
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ c2);
        }
        return new String(charArray).intern();
    }
}
