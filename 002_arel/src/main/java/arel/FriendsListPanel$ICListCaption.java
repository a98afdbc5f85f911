/*
 * Renders one table header caption for the owner's table: a title label beside a fixed-layout
 * sorting area that holds up and down sort arrows stacked at the same spot and, except in the last
 * column, a vertical divider. The same instance is returned for every column, so
 * getTableCellRendererComponent rewrites the title, arrow visibility and sorting-area size on each
 * call from the model's compare column and sort direction. The pressed, selected and rollover
 * setters forward state to the arrow button models, applyLanguage pushes the application key to
 * language-aware children and to the owner's label, and close releases the child references.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class FriendsListPanel$ICListCaption extends LanguageListenerPanel implements TableCellRenderer {

    private FriendsListPanel$ICTableHeaderDivider div = null;
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    private boolean isOver = false;
    private boolean isPressed = false;
    private boolean isSelected = false;
    private boolean mIsLastColumn = false;
    private Color mBackground = Theme.PANEL_BACKGROUND;
    private JLabel lblSortingPart = null;
    /**
     * Sorting-area size, changed in place: 18x20 normally, widened to 43x20 when the last column
     * must clear the vertical scroll bar (18 plus the 25-pixel right border).
     */
    private Dimension mSrtPartSize = new Dimension(18, 20);

    final FriendsListPanel owner;

    public FriendsListPanel$ICListCaption(final FriendsListPanel owner, boolean lastColumn) {
        super();
        this.owner = owner;

        try {
            this.setBackground(mBackground);

            // The outer layer is a 1-pixel empty bottom margin; inside it sits a matte line top
            // and bottom in the owner's colour, and within that a further gray bottom line, so the
            // bottom edge shows two lines above a gap.
            this.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0, 0, 1, 0), // margin
                    BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder
                        (1, 0, 1, 0, FriendsListPanel._access$1300(owner)), // top and bottom border
                        BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY))) // bottom border
            );

            setLayout(new BorderLayout());
            mIsLastColumn = lastColumn;

            this.lblSortingPart = new JLabel();
            // With a null layout the arrows and divider are placed only by the absolute bounds set
            // below, inside the preferred size held in mSrtPartSize.
            this.lblSortingPart.setLayout(null);
            this.lblSortingPart.setPreferredSize(this.mSrtPartSize);
            this.add(this.lblSortingPart, strings[7]);

            lblTitle = new MessengerLabel();
            add(lblTitle, strings[8]);
            lblTitle.setForeground(Theme.LABEL_FOREGROUND);
            lblTitle.setFont(Theme.DEFAULT_FONT);
            lblTitle.setHorizontalAlignment(SwingConstants.LEFT);

            try {
                ImageIcon uparrow = ImageResources.getIcon(ImageResources.SORT_UP_ICON);
                ImageIcon downarrow = ImageResources.getIcon(ImageResources.SORT_DOWN_ICON);
                Dimension ps = new Dimension(9, 5);

                btnUpSort = new JButton(uparrow);
                btnUpSort.setRolloverEnabled(true);
                btnUpSort.setOpaque(false);
                btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
                btnUpSort.setBorderPainted(false);
                btnUpSort.setBorder(null);

                this.lblSortingPart.add(this.btnUpSort);
                btnUpSort.setPreferredSize(ps);
                btnUpSort.setVisible(false);
                // Both arrows share bounds (0, 8, 9, 5), so they overlap; the renderer keeps at
                // most one of them visible.
                btnUpSort.setBounds(0, 8, 9, 5);


                btnDownSort = new JButton(downarrow);
                btnDownSort.setOpaque(false);
                btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
                btnDownSort.setBorderPainted(false);
                btnDownSort.setBorder(null);

                this.lblSortingPart.add(this.btnDownSort);
                btnDownSort.setPreferredSize(ps);
                btnDownSort.setVisible(true);
                btnDownSort.setBounds(0, 8, 9, 5);

                this.div = new FriendsListPanel$ICTableHeaderDivider(owner);
                this.div.setPreferredSize(new Dimension(2, 19));
                // At x 13 the 2-pixel divider ends at 15, inside the 18-pixel sorting area; the
                // last column gets no divider and starts in its widened form.
                if (!this.mIsLastColumn){
                    lblSortingPart.add(div);
                    div.setBounds(13,2,2,19);
                }
                else{
                    // the last column leaves room for the vertical scroll bar
                    lblSortingPart.setBorder(BorderFactory.createEmptyBorder(0,0,0,25));
                    mSrtPartSize.setSize(43,20);
                    this.lblSortingPart.setPreferredSize(mSrtPartSize);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Errors, including a null divider after close, are ignored without a trace.
     */
    public void setBorderSelected(boolean b) {
        try {
            this.div.setSelected(b);
        }
        catch (Exception ex1) {
        }
    }

    public String getApplicationKey() {
        return strings[0];
    }

    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        try {
            // The table's model must be an ImportContactsModel; any other model throws
            // ClassCastException, which is printed, and the caption is returned as it was last
            // configured.
            ImportContactsModel m = (ImportContactsModel)table.getModel();
            short cmp = m.getCompareColumn();

            // Column 0 has an empty title and no text key; columns outside 0 to 3 keep whatever
            // title the previous call set, since the instance is shared.
            switch (column) {
                case 0:
                    this.lblTitle.setText("");
                    this.lblTitle.setTextKey(null, null);
                    break;
                case 1:
                    this.lblTitle.setText(strings[5]);
                    this.lblTitle.setTextKey(strings[2], this.getApplicationKey());
                    break;
                case 2:
                    this.lblTitle.setText(strings[6]);
                    this.lblTitle.setTextKey(strings[4], this.getApplicationKey());
                    break;
                case 3:
                    this.lblTitle.setText(strings[1]);
                    this.lblTitle.setTextKey(strings[3], this.getApplicationKey());
                    break;
            }

            boolean ascending = false;
            // Only the compare column shows an arrow: with compare column 2 and ascending sort,
            // column 2 shows the up arrow and columns 0, 1 and 3 show none.
            if (column == cmp) {
                ascending = (m.isAscendSort() == true ? true : false);
                if (ascending) {
                    btnDownSort.setVisible(false);
                    btnUpSort.setVisible(true);
                }
                else {
                    btnDownSort.setVisible(true);
                    btnUpSort.setVisible(false);
                }
            }
            else {
                btnDownSort.setVisible(false);
                btnUpSort.setVisible(false);
            }

            // The width is checked on every render because the scroll bar can appear or disappear
            // as the row count changes.
            if ( this.mIsLastColumn ){
                if ( FriendsListPanel._access$2400(owner).getVerticalScrollBar().isVisible() ){
                    mSrtPartSize.setSize(43,20);
                    this.lblSortingPart.setPreferredSize(mSrtPartSize);
                    lblSortingPart.setBorder(BorderFactory.createEmptyBorder(0,0,0,25));
                    // Returning here keeps the 25-pixel right border; the other branches fall
                    // through to clear it.
                    return this;
                }
                else{
                    mSrtPartSize.setSize(18,20);
                    this.lblSortingPart.setPreferredSize(mSrtPartSize);
                }
            }
            else{
                mSrtPartSize.setSize(18,20);
                this.lblSortingPart.setPreferredSize(mSrtPartSize);
            }
            lblSortingPart.setBorder(null);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return this;
    }

    /**
     * Pressed, selected and rollover are mirrored onto both arrows' button models, whether or not
     * each arrow is visible.
     */
    public void setPressed(boolean b) {
        try {
            isPressed = b;
            this.btnDownSort.getModel().setPressed(b);
            this.btnUpSort.getModel().setPressed(b);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    public void setSelected(boolean b) {
        try {
            isSelected = b;
            this.div.setSelected(b);
            this.btnDownSort.getModel().setSelected(b);
            this.btnUpSort.getModel().setSelected(b);
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }

    public void setRollover(boolean b) {
        try {
            isOver = b;
            this.btnDownSort.getModel().setRollover(b);
            this.btnUpSort.getModel().setRollover(b);
        }
        catch (Exception ex5) {
            ex5.printStackTrace();
        }
    }

    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
        }
        catch (Exception ex6) {
            ex6.printStackTrace();
        }
    }

    /**
     * Sends this caption's application key to each direct child implementing LanguageListener,
     * then to those of the label returned by the owner accessor; any failure stops propagation
     * silently.
     */
    public void applyLanguage() {
        try {
            if (this.getComponentCount() > 0) {
                for (int i = 0; i < this.getComponentCount(); ++i) {
                    Component c = this.getComponent(i);
                    if (c instanceof LanguageListener) {
                        ((LanguageListener) c).changeLanguage(this.getApplicationKey());
                    }
                }
            }
            JLabel ownerLabel = FriendsListPanel._access$2500(owner);
            if (ownerLabel != null && ownerLabel.getComponentCount() > 0) {
                for (int i = 0; i < FriendsListPanel._access$2500(owner).getComponentCount(); ++i) {
                    Component c2 = FriendsListPanel._access$2500(owner).getComponent(i);
                    if (c2 instanceof LanguageListener) {
                        ((LanguageListener) c2).changeLanguage(this.getApplicationKey());
                    }
                }
            }
        }
        catch (Exception ex) {}
    }

    protected void finalize() throws Throwable {
        try {
            this.close();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Empties the panel and drops the child references, after which the setters reach null fields
     * and their exceptions are caught; it also passes null to the owner through _access$1302.
     */
    protected void close() {
        try {
            this.removeAll();
            this.div = null;
            this.lblTitle = null;
            this.btnUpSort = null;
            this.btnDownSort = null;
            FriendsListPanel._access$1302(owner, null);
            this.isOver = false;
        }
        catch (Exception ex) {}
    }

    static Color _access$1900(FriendsListPanel$ICListCaption caption) {
        return caption.mBackground;
    }

    /**
     * XORs each character with one of five fixed keys picked by position modulo 5, so the same
     * function maps a string back and forth, and interns the result.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Built once at class load; the entries supply the application key, column titles, text keys
     * and layout constraints used above.
     */
    private static final String[] strings = new String[]{
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };
}
