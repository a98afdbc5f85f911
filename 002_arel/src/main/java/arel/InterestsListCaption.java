/*
 * Renders a table header cell for the interests list: a caption label that holds a title and two
 * sort arrow buttons, a divider on the right unless this is the last column, and a background
 * image stretched over the panel. On each render it reads the sort column and direction from the
 * table's InterestsListModel, shows the up arrow for ascending or the down arrow for descending,
 * and hides both on the other columns. setPressed, setSelected and setRollover pass state to the
 * arrow buttons' models, and setSelected also passes it to the divider. The selected flag chooses
 * which background image paintComponent draws. Fixed strings come from a static array that
 * decodeStrings builds when the class loads.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class InterestsListCaption extends JPanel implements TableCellRenderer, ClientEventListener {

    private TableHeaderDivider div = null;
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    private Color resultCaptionColor = Theme.CAPTION_COLOR;
    private JLabel lblCaption = null;
    private boolean isOver = false;
    private boolean isPressed = false;
    private boolean isSelected = false;
    private Image mBackground = null;
    private Image mSelectedBackground = null;
    private boolean mIsLastColumn = false;

    /**
     * Built once at class load. Entries 0 and 1 are BorderLayout constraints, entry 2 is the title
     * text, and entries 3 and 4 are the arguments to setTextKey. An index beyond the array's
     * length throws inside the surrounding try, and the rest of that method is skipped.
     */
    private static final String[] decodedStrings = decodeStrings(
            new String[] {"", "", "", "", ""});

    /**
     * constructor
     */
    public InterestsListCaption(final boolean isLastColumn) {
        try {
            setBackground(resultCaptionColor);
            setBorder(null);

            setLayout(new BorderLayout());

            this.mIsLastColumn = isLastColumn;

            lblCaption = new JLabel();
            // The JLabel serves as a container: FlowLayout places the title and the arrows left to
            // right with 4-pixel horizontal and 2-pixel vertical gaps.
            lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
            lblCaption.setVerticalAlignment(SwingConstants.CENTER);
            add(lblCaption, decodedStrings[1]);

            lblTitle = new MessengerLabel();
            lblCaption.add(lblTitle);
            lblTitle.setForeground(Color.black);

            lblTitle.setFont(Theme.DEFAULT_FONT);
            lblTitle.setHorizontalAlignment(SwingConstants.CENTER);

            ImageIcon destIcon = ImageResources.loadIcon(ImageResources.UP_ARROW_ICON);
            ImageIcon srsIcon = ImageResources.loadIcon(ImageResources.DOWN_ARROW_ICON);

            // Both arrows share one 8x7 preferred size, so each button takes only that space in
            // the flow layout.
            Dimension sizeArrow = new Dimension(8, 7);

            btnUpSort = new JButton(destIcon);
            btnUpSort.setRolloverEnabled(true);
            btnUpSort.setOpaque(false);
            btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnUpSort.setBorderPainted(false);
            btnUpSort.setBorder(null);
            lblCaption.add(btnUpSort);
            btnUpSort.setPreferredSize(sizeArrow);
            // Starts with the down arrow visible and the up arrow hidden; each render sets the
            // visibility again.
            btnUpSort.setVisible(false);
            btnDownSort = new JButton(srsIcon);
            btnDownSort.setOpaque(false);
            btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnDownSort.setBorderPainted(false);
            btnDownSort.setBorder(null);
            lblCaption.add(btnDownSort);
            btnDownSort.setPreferredSize(sizeArrow);
            btnDownSort.setVisible(true);

            div = new TableHeaderDivider();

            div.setPreferredSize(new Dimension(1, 19));

            // The last column gets no divider, so none is drawn at the table's right edge.
            if (!mIsLastColumn) {
                add(div, decodedStrings[0]);
            }

            mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);

            mSelectedBackground = ImageResources.loadImage(ImageResources.SELECTED_BACKGROUND_IMAGE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * set the border as selected
     */
    public void setBorderSelected(final boolean selected) {
        try {
            // Exceptions are ignored here, for example when div is null after close.
            div.setSelected(selected);
        } catch (Exception ex1) {
        }

    }

    /**
     * method overrided for TableCellRenderer
     */
    public java.awt.Component getTableCellRendererComponent(final JTable table,
                                                            final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {

        try {
            // The cast requires the table's model to be an InterestsListModel. Any other model
            // throws ClassCastException, which is caught below, and the arrows stay as they were
            // last set.
            int compareColumn = ((InterestsListModel) table.getModel()).getCompareColumn();

            switch (column) {
            // Column 0 gets an empty title and the caption border, and column 1 gets its title
            // text and key. Any other column keeps the text of whichever column was rendered last,
            // because this component is shared.
            case 0:
                lblCaption.setBorder(Theme.CAPTION_BORDER);
                lblTitle.setText("");
                break;
            case 1:
                lblCaption.setBorder(null);
                lblTitle.setText(decodedStrings[2]);
                lblTitle.setTextKey(decodedStrings[4], decodedStrings[3]);
                break;

            default:
                break;
            }

            // sort arrows are only shown on the column used for sorting
            if (column != compareColumn) {
                btnDownSort.setVisible(false);
                btnUpSort.setVisible(false);
                return this;
            }

            // Example: from the model's default state, sortResults(1) leaves compare column 1 with
            // ascending true, so column 1 shows the up arrow.
            boolean isAsecd = ((InterestsListModel) table.getModel())
                    .isAscendSort();

            if (isAsecd) {
                btnDownSort.setVisible(false);
                btnUpSort.setVisible(true);
                return this;
            }

            btnDownSort.setVisible(true);
            btnUpSort.setVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Sets the press state.
     */
    public void setPressed(final boolean isPressed) {
        try {
            this.isPressed = isPressed;
            // The state goes to both buttons even though only one is visible, so it still holds
            // after the arrows swap.
            btnDownSort.getModel().setPressed(isPressed);
            btnUpSort.getModel().setPressed(isPressed);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the selected state.
     */
    public void setSelected(final boolean isSelected) {
        try {
            this.isSelected = isSelected;
            // Unlike setPressed and setRollover, selection also updates the divider.
            div.setSelected(isSelected);
            btnDownSort.getModel().setSelected(isSelected);
            btnUpSort.getModel().setSelected(isSelected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * set rollover state
     */
    public void setRollover(final boolean isOver) {
        try {
            this.isOver = isOver;
            btnDownSort.getModel().setRollover(isOver);
            btnUpSort.getModel().setRollover(isOver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * check for selection
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * get Selected background
     */
    public Image getSelectedBackgroundImage() {
        return mSelectedBackground;
    }

    /**
     * get default background
     */
    public Image getBackgroundImage() {
        return mBackground;
    }

    @Override
    public void paintComponent(final Graphics g) {
        try {
            // The superclass paints the background colour first; the image is then stretched over
            // the full width and height.
            super.paintComponent(g);
            final int componentWidth = getWidth();
            final int componentHeight = getHeight();
            if (isSelected) {

                // When selected with no selected image, only the background colour shows; there is
                // no fallback to mBackground.
                if (mSelectedBackground == null) {
                    return;
                }

                g.drawImage(mSelectedBackground, 0, 0,
                        componentWidth, componentHeight, null);
                return;
            }
            if (mBackground != null) {
                g.drawImage(mBackground, 0, 0, componentWidth,
                        componentHeight, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finalizer.
     *
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /*
    * Cleans up all resources associated with this object.
    */
    protected void close() {
        try {
            // After close, every field is null, so later calls to setPressed, setSelected,
            // setRollover or a render throw NullPointerException, which those methods catch and
            // print.
            removeAll();
            div = null;
            lblTitle = null;
            btnUpSort = null;
            btnDownSort = null;
            resultCaptionColor = null;
            lblCaption = null;
            mBackground = null;
            mSelectedBackground = null;
        } catch (Exception ex) {
        }
    }

    /**
     * used for decoding the encrypted strings
     */
    private static String[] decodeStrings (final String[] inputArray) {
        // Each character is XORed with a key that repeats every five positions. Because XOR is its
        // own inverse, the same routine turns plain text into the stored form. Each output string
        // has the same length as its input.
        final String[] retArray = new String[inputArray.length];
        for (int count = 0; count < inputArray.length; count++){
            final char[] strToCharArray = inputArray[count].toCharArray();
            for (int increment = 0; increment < strToCharArray.length; increment++){
                int constant;
                // The position modulo 5 picks the constant: position 7 gives 7 % 5 = 2, so 42.
                switch (increment % 5){
                    case 0:{ constant = 27; break; }
                    case 1:{ constant = 30; break; }
                    case 2:{ constant = 42; break; }
                    case 3:{ constant = 109; break; }
                    default:{ constant = 72; break; }
                }
                strToCharArray[increment] = (char)(strToCharArray[increment] ^ constant);
            }
            // intern returns the pooled instance, so equal strings share one object.
            retArray[count] = (new String(strToCharArray)).intern();
        }
        return retArray;
    }

}
