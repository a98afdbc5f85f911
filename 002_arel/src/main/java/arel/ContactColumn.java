/*
 * Renders a contact row in a table: a 36 by 30 picture, the display name and, in the status view,
 * a 12-pixel status icon. getTableCellRendererComponent copies one ContactInfo into the shared
 * panel, choosing the background, the name colour and the picture, and sets isOffline.
 * paintComponent then draws the picture and its frame, and in the status view overlays the
 * disabled-contact image when isOffline is set. TypeColumn.bypassGuard is read at the start of
 * each method and switches both onto other branches. Errors are printed, and the panel is still
 * returned or painted.
 */
package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ContactColumn
extends JPanel
implements TableCellRenderer,
PasswordStateListener {

    private JLabel lblName = null;
    private MessengerImageLabel lblStatus = null;
    /**
     * Written by each render call in the status view and read by the next paint, so rendering must
     * come before painting for the flag to match the row.
     */
    private boolean isOffline = true;
    /**
     * Picture for the current row; when the contact has none, it falls back to a default image or
     * a locally stored icon.
     */
    private Image contactImage = null;
    private Image contactDisImage = null;
    private Color disBorder = new Color(163, 163, 163);
    private boolean isSelected = false;
    /**
     * Fixed at construction. It decides whether the status label exists, and lblStatus is only
     * touched when this is true.
     */
    private boolean isViewStatus = false;

    public Component getTableCellRendererComponent(JTable table, Object objValue, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean z = TypeColumn.bypassGuard;
        try {
            Object value = objValue;
            if (!z) {
                // A value that is not a ContactInfo returns the panel unchanged from the previous
                // row.
                if (!(value instanceof ContactInfo)) return this;
                value = objValue;
            }
            ContactInfo ci = (ContactInfo) value;
            boolean enabled = ci.mEnabled;
            background: {
                int flag;
                stripe: {
                    plain: {
                        selected: {
                            if (!z) {
                                // A disabled contact gets the plain striped background whatever
                                // the selection and focus. Example: row 4 is even and takes the
                                // even-row colour.
                                if (!enabled) {
                                    if (row % 2 != 0) {
                                        setBackground(Theme.ODD_ROW_BACKGROUND);
                                        break background;
                                    }
                                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                                    break background;
                                }
                                // For an enabled contact, the selected background is used when the
                                // isSelected field is true, when the table reports the cell
                                // selected, or when the cell has focus; otherwise row parity picks
                                // the stripe.
                                enabled = this.isSelected;
                            }
                            if (!enabled) {
                                flag = isSelected ? 1 : 0;
                                if (!z) {
                                    if (flag != 0) {
                                        break selected;
                                    }
                                    flag = hasFocus ? 1 : 0;
                                }
                                if (z) {
                                    break stripe;
                                }
                                if (flag == 0) {
                                    break plain;
                                }
                            }
                        }
                        setBackground(Theme.SELECTED_ROW_BACKGROUND);
                        if (!z) {
                            break background;
                        }
                    }
                    flag = row % 2;
                }
                if (flag != 0) {
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                    if (z) {
                        setBackground(Theme.EVEN_ROW_BACKGROUND);
                    }
                } else {
                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }
            Contact2 contact = ci.mUser;
            lblName.setText(contact.getDisplayName());
            boolean viewStatus = this.isViewStatus;
            foreground: {
                if (!z) {
                    // In the status view the name colour tracks presence: status 0 greys the name
                    // and marks the row offline for paintComponent. Otherwise the name is black
                    // for enabled contacts and grey for disabled ones.
                    if (viewStatus) {
                        if (contact.getStatus() == 0) {
                            lblName.setForeground(Theme.SELECTED_FOREGROUND);
                            isOffline = true;
                        } else {
                            lblName.setForeground(Color.BLACK);
                            isOffline = false;
                        }
                        // The status value picks the sprite from the icon cache, with variant 0.
                        lblStatus.setIcon(IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0));
                        break foreground;
                    }
                    viewStatus = ci.mEnabled;
                }
                if (viewStatus) {
                    lblName.setForeground(Color.BLACK);
                    if (z) {
                        lblName.setForeground(Theme.SELECTED_FOREGROUND);
                    }
                } else {
                    lblName.setForeground(Theme.SELECTED_FOREGROUND);
                }
            }
            contactImage = contact.getPicture();
            if (z) {
                return this;
            }
            // A contact with no picture first gets the default image. It is replaced by a locally
            // stored icon, found under kind 1 and the contact id, if one exists; the stored object
            // is cast to ImageIcon.
            if (this.contactImage == null) {
                this.contactImage = ImageResources.getImage(ImageResources.DEFAULT_CONTACT_IMAGE);
                ImageIcon icon = (ImageIcon) LocalStorage.getInstance().loadObject(1, contact.getId());
                if (icon != null) {
                    this.contactImage = icon.getImage();
                }
            }
            return this;
        }
        catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        boolean bl = TypeColumn.bypassGuard;
        super.paintComponent(g);
        try {
            // The caller's colour is saved and restored at the end, so later painting with the
            // same Graphics starts from it.
            Color color = g.getColor();
            boolean flag = this.isViewStatus;
            borderColor: {
                if (!bl) {
                    if (!flag) {
                        g.setColor(Theme.IMAGE_BORDER_COLOR);
                        break borderColor;
                    }
                    flag = isOffline;
                }
                if (!flag) {
                    g.setColor(Theme.IMAGE_BORDER_COLOR);
                    if (!bl) {
                        break borderColor;
                    }
                }
                g.setColor(disBorder);
                if (bl) {
                    g.setColor(Theme.IMAGE_BORDER_COLOR);
                }
            }
            if (!bl) {
                if (contactImage != null) {
                    // Picture and frame share the 36 by 30 box at (3, 5); the frame is drawn after
                    // the picture so it stays on top.
                    g.drawImage(contactImage, 3, 5, 36, 30, null);
                }
                g.setColor(Theme.IMAGE_BORDER_COLOR);
                g.drawRect(3, 5, 36, 30);
            }
            if (isViewStatus) {
                if (bl || isOffline) {
                    // The disabled overlay is one pixel smaller each way, 35 by 29, and is drawn
                    // over the picture when the status view shows the contact offline.
                    if (contactDisImage != null) {
                        g.drawImage(contactDisImage, 3, 5, 35, 29, null);
                    }
                }
            }
            g.setColor(color);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // The finally makes the superclass finalizer run whatever close() does.
            close();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Drops the children and image references. A render after this reaches the null lblName, and
     * the exception is caught and printed.
     */
    protected void close() {
        try {
            removeAll();
            lblName = null;
            lblStatus = null;
            contactImage = null;
            contactDisImage = null;
            disBorder = null;
        }
        catch (Exception e) {
        }
    }

    public ContactColumn() {
        this(false);
    }

    public ContactColumn(boolean isViewStatus) {
        // With the null layout, the name label sits at (44, 4), right of the picture that starts
        // at x 3. The status label sits at (30, 2), over the picture's top-right corner.
        super(null);
        try {
            setOpaque(true);
            setBorder(Theme.EMPTY_BORDER);
            this.isViewStatus = isViewStatus;
            lblName = new JLabel();
            add(lblName);
            lblName.setBounds(44, 4, 124, 26);
            lblName.setFont(Theme.DEFAULT_FONT);
            // Vertical alignment 0 is SwingConstants.CENTER.
            lblName.setVerticalAlignment(0);
            if (!TypeColumn.bypassGuard) {
                if (isViewStatus) {
                    lblStatus = new MessengerImageLabel();
                    Dimension size = new Dimension(12, 12);
                    lblStatus.setImageSize(size);
                    lblStatus.setPreferredSize(size);
                    add(lblStatus);
                    lblStatus.setBounds(30, 2, 12, 12);
                }
                contactDisImage = ImageResources.getImage(ImageResources.DISABLED_CONTACT_IMAGE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
