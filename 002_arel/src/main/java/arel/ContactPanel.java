/*
 * Builds a Swing contact card that shows a contact's name, picture and, for a contact just added
 * to the roster, a line of share text above them, and paints a separator line under the name.
 * setContact fills every part from a Contact2 and the VCard and picture held in LocalStorage,
 * falling back to default text and a default image. updateDataCard and applyLanguage later refresh
 * the name, picture or share text. Every method first reads ContactList.sharedState: zero selects
 * the normal fallback logic and any other value selects a shorter path. The constructor can
 * increase that shared counter, which changes the path taken by all panels created afterwards.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerImageLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Uses absolute positions for its children, so the layout numbers below must be changed together.
 */
public class ContactPanel extends JPanel {
    /**
     * Lookup table read by index elsewhere: 0 is the fallback name, 1 and 2 are card element keys,
     * 3 is the default share text, 4 and 5 go to translate, and 6 is the placeholder for the
     * display name.
     */
    private static final String[] strings;

    static {
        // Built once when the class loads, so the decoding cost is not repeated for each panel.
        String[] decoded = new String[7];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        strings = decoded;
    }

    private Contact2 user = null;
    private JLabel lblName = null;
    private MessengerImageLabel lblStatus = null;
    private boolean isOffline = false;
    private Color disBorder = new Color(163, 163, 163);
    private MessengerImageLabel lblContactImage = null;
    private Dimension contactImageSize = new Dimension(90, 74);
    private boolean isUserAddedToRoster = false;
    private JLabel lblShareContacts = null;

    // XORs each character with a key that repeats every five characters
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends on i mod 5, so the cycle is 106, 13, 10, 64, 34; for example, index
            // 7 gives 7 % 5 = 2 and uses key 10.
            switch (i % 5) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    public ContactPanel(boolean isUserAddedToRoster) {
        super();
        // The counter is read before init, so init sees the old value, and any increment happens
        // only after the panel is laid out.
        int state = ContactList.sharedState;

        init(isUserAddedToRoster);

        // When instance counting is on, the counter becomes the value read plus one, so later
        // panels and later method calls take the non-zero branches.
        if (JRFrame.countInstances) {
            state++;
            ContactList.sharedState = state;
        }
    }

    private void init(boolean isUserAddedToRoster) {
        int state = ContactList.sharedState;
        try {
            this.setBackground(Theme.BACKGROUND_COLOR);
            // With a null layout, setBounds alone decides each child's place and size.
            this.setLayout(null);
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0xEEEEEE)), BorderFactory.createLineBorder(Theme.BORDER_COLOR)));

            this.isUserAddedToRoster = isUserAddedToRoster;

            // 1 means the panel has a share text line above the card and 0 means it has none; the
            // offsets below shift down by that line.
            int position = (isUserAddedToRoster ? 1 : 0);

            // The share label exists only for roster-added panels, and setContact and
            // applyLanguage write to it only when isUserAddedToRoster is true.
            if (state == 0) {
                if (position != 0) {
                    lblShareContacts = new JLabel();
                    lblShareContacts.setPreferredSize(new Dimension(460, 45));
                    lblShareContacts.setFont(Theme.DEFAULT_FONT);
                    lblShareContacts.setForeground(Color.BLACK);
                    lblShareContacts.setOpaque(false);
                    this.add(lblShareContacts);
                    lblShareContacts.setBounds(5, 0, 400, 45);
                }
                lblName = new JLabel();
                this.add(lblName);
                position = (isUserAddedToRoster ? 1 : 0);
            }
            if (state == 0) {
                // The name sits at y 60 with the share line and at y 50 without it, and at x = 90
                // + 10 = 100, just right of the picture.
                position = (position != 0 ? 60 : 50);
            }
            lblName.setBounds(this.contactImageSize.width + 10, position, 204, 16);
            lblName.setFont(Theme.DEFAULT_FONT);
            lblName.setVerticalAlignment(JLabel.TOP);

            lblStatus = new MessengerImageLabel();
            // The status icon is fixed at 12 by 12 pixels.
            Dimension imageSize = new Dimension(12, 12);
            lblStatus.setImageSize(imageSize);
            lblStatus.setPreferredSize(imageSize);

            lblContactImage = new MessengerImageLabel();
            lblContactImage.setBorder(BorderFactory.createLineBorder(Theme.ACCENT_COLOR));
            lblContactImage.setImageSize(contactImageSize);
            lblContactImage.setPreferredSize(contactImageSize);
            this.add(lblContactImage);

            position = (isUserAddedToRoster ? 1 : 0);
            if (state == 0) {
                // The picture sits at y 45 or 35, so with a height of 74 its bottom edge is at 119
                // or 109.
                position = (position != 0 ? 45 : 35);
            }
            lblContactImage.setBounds(5, position, contactImageSize.width, contactImageSize.height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // The separator is grey for an offline contact or a non-zero counter, and accent-coloured
        // otherwise.
        int state = ContactList.sharedState;
        super.paintComponent(g);
        try {
            Color oldColor = g.getColor();

            if (state == 0) {
                if (isOffline) {
                    g.setColor(disBorder);
                } else {
                    g.setColor(Theme.ACCENT_COLOR);
                }
            }
            if (state != 0) {
                g.setColor(disBorder);
            }

            int position = (this.isUserAddedToRoster ? 1 : 0);
            if (state == 0) {
                // With the name at y 60 or 50, the line at 75 or 65 lies 15 px below the name's
                // top and runs from x 100 to 10 px before the right edge.
                position = (position != 0 ? 75 : 65);
            }
            g.drawLine(contactImageSize.width + 10, position, this.getWidth() - 10, position);
            // Restoring the colour keeps the separator colour from leaking into later painting
            // with the same Graphics.
            g.setColor(oldColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads the stored VCard (slot 0) by user id and rebuilds the name, status icon and picture;
     * without a contact it returns at once.
     */
    public void updateDataCard() {
        int state = ContactList.sharedState;
        try {
            Object cardSource = this.user;
            if (state == 0) {
                if (cardSource == null) return;
                cardSource = LocalStorage.getInstance().loadObject(0, this.user.getUserId());
            }
            VCard card = (VCard) cardSource;

            // A contact with no display name gets the fallback text. Otherwise the name is tried
            // from the card display name (or the user name when there is no card), then element
            // keys 2 and 1, and finally the user id.
            if (state == 0 && StringUtils.isEmpty(this.user.getDisplayName())) {
                this.lblName.setText(strings[0]);
            } else {
                if (state != 0) {
                    this.lblName.setText(strings[0]);
                }
                String name;
                if (state == 0) {
                    name = (card == null) ? this.user.getName() : card.getDisplayname();

                    // fall back to the card's other entries, then to the user id
                    if (name == null || name.trim().length() == 0) {
                        name = (card == null || card.getElementsTable() == null) ? null : (String) card.getElementsTable().get(strings[2]);
                        if (name == null || name.trim().length() == 0) {
                            name = (card == null || card.getElementsTable() == null) ? null : (String) card.getElementsTable().get(strings[1]);
                        }
                    }
                    if (name == null || name.trim().length() == 0) {
                        name = this.user.getUserId();
                        if (name.indexOf("") != -1) {
                            name = name.substring(0, name.indexOf(""));
                        }
                    }
                } else {
                    name = card.getDisplayname();
                    if (name.indexOf("") != -1) {
                        name = name.substring(0, name.indexOf(""));
                    }
                }
                this.lblName.setText(name);
            }

            // Sprite variant 1 of the user's status icon is shown.
            lblStatus.setIcon(IconCache.getInstance().getSpriteIcon(this.user.getStatus(), (short) 1));
            // Without a card there is no picture source, so only the name and status are
            // refreshed.
            if (state == 0 && card == null) return;

            Image contactImage = card.getImage();
            Object imageSource = contactImage;
            // When the card has no image, the picture stored in slot 1 is used, or the default
            // contact image if there is none. The return stops the card image path from replacing
            // it.
            if (state != 0 || imageSource == null) {
                if (state == 0) {
                    imageSource = LocalStorage.getInstance().loadObject(1, this.user.getUserId());
                }
                ImageIcon contactIcon = (ImageIcon) imageSource;

                this.lblContactImage.setIcon((state == 0) ? (contactIcon == null ? ImageResources.getIcon(ImageResources.DEFAULT_CONTACT_IMAGE) : contactIcon) : contactIcon);

                contactImage = (state == 0) ? (contactIcon == null ? ImageResources.getImage(ImageResources.DEFAULT_CONTACT_IMAGE) : contactIcon.getImage()) : contactIcon.getImage();
                if (state == 0) return;
            }
            this.lblContactImage.setIcon(new ImageIcon(contactImage));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the contact, attaches its stored card, then sets the name, offline flag, picture and
     * share text in that order. Unlike updateDataCard, the fallback name here depends on getName
     * being empty.
     */
    public void setContact(Contact2 user) {
        int state = ContactList.sharedState;
        this.user = user;
        try {
            VCard card = (VCard) LocalStorage.getInstance().loadObject(0, user.getUserId());
            if (card != null) user.setVCard(card);

            boolean noName = StringUtils.isEmpty(user.getName());
            if (noName) {
                this.lblName.setText(strings[0]);
            }
            if (!noName || state != 0) {
                String name;
                if (state == 0) {
                    name = (card == null) ? user.getName() : card.getDisplayname();

                    // fall back to the card's other entries, then to the user id
                    if (name == null || name.trim().length() == 0) {
                        name = (card == null || card.getElementsTable() == null) ? null : (String) card.getElementsTable().get(strings[2]);
                        if (name == null || name.trim().length() == 0) {
                            name = (card == null || card.getElementsTable() == null) ? null : (String) card.getElementsTable().get(strings[1]);
                        }
                    }
                    if (name == null || name.trim().length() == 0) {
                        name = user.getUserId();
                        if (name.indexOf("") != -1) {
                            name = name.substring(0, name.indexOf(""));
                        }
                    }
                } else {
                    name = card.getDisplayname();
                }
                lblName.setText(name);
            }

            if (state == 0) {
                this.lblStatus.setIcon(IconCache.getInstance().getSpriteIcon(user.getStatus(), (short) 1));

                // Status 0 counts as offline, which paintComponent shows as a grey separator.
                if (user.getStatus() == 0) {
                    this.isOffline = true;
                } else {
                    this.isOffline = false;
                }
            } else {
                this.isOffline = false;
            }

            Image contactImage = user.getImage();
            Object imageSource = contactImage;
            if (state != 0 || imageSource == null) {
                if (state == 0) {
                    imageSource = LocalStorage.getInstance().loadObject(1, user.getUserId());
                }
                ImageIcon contactIcon = (ImageIcon) imageSource;

                this.lblContactImage.setIcon((state == 0) ? (contactIcon == null ? ImageResources.getIcon(ImageResources.DEFAULT_CONTACT_IMAGE) : contactIcon) : contactIcon);

                contactImage = (state == 0) ? (contactIcon == null ? ImageResources.getImage(ImageResources.DEFAULT_CONTACT_IMAGE) : contactIcon.getImage()) : contactIcon.getImage();
            }
            // Only a picture already on the contact is applied here. When the fallback ran,
            // imageSource holds an ImageIcon or null rather than the Image, so the icon set just
            // above is kept.
            if (state != 0 || user.getImage() != null && imageSource == contactImage) {
                this.lblContactImage.setIcon(new ImageIcon(contactImage));
            }

            if (isUserAddedToRoster) {
                // The translated text falls back to entry 3 when blank, then has its placeholder
                // (entry 6) replaced by the display name, or by the fallback name when the display
                // name is empty.
                String str = LanguageManager.getInstance().translate(strings[5], strings[4]);

                if (state == 0) {
                    if (str == null || str.trim().length() == 0)
                        str = strings[3];
                    str = (StringUtils.isEmpty(user.getDisplayName())) ? str.replace(strings[6], strings[0]) : str.replace(strings[6], user.getDisplayName());
                } else {
                    str = user.getDisplayName();
                }

                this.lblShareContacts.setText(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recomputes only the share text, using the same rules as setContact, so a language switch
     * does not reload the card or picture. Any exception is silently dropped.
     */
    public void applyLanguage() {
        int state = ContactList.sharedState;
        try {
            if (isUserAddedToRoster) {
                String str = LanguageManager.getInstance().translate(strings[5], strings[4]);

                if (state == 0) {
                    if (str == null || str.trim().length() == 0)
                        str = strings[3];
                    str = (StringUtils.isEmpty(user.getDisplayName())) ? str.replace(strings[6], strings[0]) : str.replace(strings[6], user.getDisplayName());
                } else {
                    str = user.getDisplayName();
                }

                this.lblShareContacts.setText(str);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes only when the changed id exactly matches this contact's id, compared
     * case-sensitively by compareTo. A null id or no contact does nothing.
     */
    public void onUserDataChanged(String oUserID) {
        int state = ContactList.sharedState;
        try {
            if (oUserID != null) {
                if (state == 0 && user == null) return;

                String jID = user.getUserId();
                if (state == 0) {
                    if (jID == null) return;
                    jID = user.getUserId();
                }
                if (jID.compareTo(oUserID) != 0) return;

                updateDataCard();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Drops the panel's references. Methods called later fail inside their try blocks and only
     * print or drop the exception.
     */
    public void destroy() {
        try {
            user = null;
            lblName = null;
            lblStatus = null;
            lblContactImage = null;
            disBorder = null;
        } catch (Exception ex) {
        }
    }
}
