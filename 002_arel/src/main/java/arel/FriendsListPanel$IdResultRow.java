package arel;

import arel.ui.BorderFactories;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class FriendsListPanel$IdResultRow extends JLabel implements TableCellRenderer {

    private Border               selectedBorder   = null;
    private Border               plainBorder      = null;
    private JLabel               lblID            = null;
    private MessengerLabel       lblViewCard      = null;
    private String               userId           = null;
    private final FriendsListPanel friendsPanel;

    private static final String[] TEXTS = {
            decode(""), decode(""), decode(""), decode("")
    };

    // Removes the XOR mask from stored text.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 123;
                    break;
                case 1:
                    mask = 67;
                    break;
                case 2:
                    mask = 109;
                    break;
                case 3:
                    mask = 91;
                    break;
                default:
                    mask = 75;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
    
    public FriendsListPanel$IdResultRow(FriendsListPanel parent, boolean buttonAll) {
        friendsPanel = parent;
 try {
    setOpaque(true);
    setFont(Theme.DEFAULT_FONT);
    setForeground(Color.LIGHT_GRAY);
    setFocusable(false);
    setHorizontalAlignment(JLabel.LEFT);
    setFocusable(false);
    if (buttonAll) {
        selectedBorder = BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, 1, 0, 1, 1);
        plainBorder    = BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, 1, 0, 1, 1);
    } else {
        selectedBorder = BorderFactories.createPanelSideBorder(Theme.SELECTED_FOREGROUND, 1, 0, 1, 0);
        plainBorder    = BorderFactories.createPanelSideBorder(Theme.BUTTON_BACKGROUND, 1, 0, 1, 0);
    }
    
    setLayout(new BorderLayout(4, 4));

    lblID = new JLabel();
    lblID.setFont(Theme.DEFAULT_FONT);
    lblID.setForeground(Color.LIGHT_GRAY);
    lblID.setFocusable(false);
    lblID.setHorizontalAlignment(JLabel.LEFT);
    lblID.setFocusable(false);
    add(lblID, TEXTS[2]);

    lblViewCard = new MessengerLabel(TEXTS[1], TEXTS[0], parent.getApplicationKey()) {
        @Override
        public void paintComponent(Graphics g) {
            try {
                String text = getText();
                if (text == null) return;
                g.setColor(getForeground());
                g.setFont(Theme.DEFAULT_FONT);
                g.drawString(text, 0, 14);
                FontMetrics metrics = g.getFontMetrics(g.getFont());
                g.drawRect(0, 16, metrics.stringWidth(text), 1);
            } catch (Exception e) {
            }
        }
    };
    lblViewCard.setFont(Theme.DEFAULT_FONT);
    lblViewCard.setForeground(Theme.VIEW_CARD_FOREGROUND);
    lblViewCard.setFocusable(false);
    lblViewCard.setHorizontalAlignment(JLabel.LEFT);
    lblViewCard.setFocusable(false);
    add(lblViewCard, TEXTS[3]);
    
    FontMetrics metrics = lblViewCard.getFontMetrics(lblViewCard.getFont());
    int width = 0;
    if (lblViewCard.getText() != null) width = metrics.stringWidth(lblViewCard.getText()) + 22;
    lblViewCard.setPreferredSize(new Dimension(width, 16));
 } catch (Exception e) {
    e.printStackTrace();
 }
    }

    public MessengerLabel getViewCardLabel() {
        return lblViewCard;
    }
    
 public Component getTableCellRendererComponent(JTable table,
           Object value, boolean isSelected, boolean hasFocus,
           int row, int column) {
 try {

    if (!(value instanceof ContactListItem)) return this;

    ContactListItem item = (ContactListItem)value;

    boolean isRowSelected = friendsPanel.getSelectedIndex() == row;
    
    if (item.enabled) {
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

        lblID.setForeground(Theme.CONTACT_FOREGROUND);
        lblViewCard.setForeground(Theme.VIEW_CARD_FOREGROUND);
    } else {
        setBackground(FriendsListPanel.getPlainBackground());
        setBorder(plainBorder);
        lblID.setForeground(Color.GRAY);
        lblViewCard.setForeground(Color.GRAY);
    }
    
    if (item.found) {
        String foundId = item.foundId;
        if (foundId != null && foundId.trim().length() > 0) {
            lblID.setText(foundId);
            lblViewCard.setVisible(true);
        } else {
            lblID.setText("");
            lblViewCard.setVisible(false);
        }
        return this;
    }

    String ownId = item.ooVooId;
    if (ownId == null) {
        lblID.setText("");
        lblViewCard.setVisible(false);
        return this;
    }
    
    if (ownId.trim().length() > 0) {
        lblID.setText(ownId);
    } else {
        lblID.setText("");
    }
    
    lblViewCard.setVisible(false);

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
    
    protected void close() {
 try {
    this.removeAll();
    selectedBorder = null;
    plainBorder    = null;
    lblID          = null;
    lblViewCard    = null;
 } catch (Exception e) {
 }
    }
}
