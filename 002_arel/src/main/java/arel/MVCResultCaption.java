/*
 * Draws one column header of a result table: a panel holding a caption label with a title and two
 * small sort-arrow buttons, plus a one-pixel divider on its side in some cases. Swing calls
 * getTableCellRendererComponent for a header cell, which reads the view and sort state from the
 * table's MVCResultModel, picks the title and text key by column index and shows the arrow for the
 * sort direction. Pressed, selected and rollover state arrives through the setters and is
 * forwarded to the arrow buttons' models and the divider. paintComponent draws a stretched
 * background image chosen by the shared MVCContactColumn.renderMode and the selected flag, and
 * every caption string comes from a static table built once when the class loads.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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

/**
 * Each render call reconfigures these same child components and returns this panel, so only what
 * the call resets changes between columns.
 */
public class MVCResultCaption extends JPanel implements TableCellRenderer, HeaderCaption {

    private TableHeaderDivider div = null;
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    private Color resultCaptionColor = Theme.CAPTION_COLOR;
    private JLabel lblCaption = null;
    private boolean isOver = false;
    private boolean isPressed = false;
    private boolean isSelected = false;
    /**
     * Loaded only when renderMode is 0 at construction; otherwise it stays null and no background
     * image is drawn.
     */
    private Image mBackground = null;
    private Image mSelectedBackground = null;
    /**
     * When true, the divider is never added, so the last header has no right-hand separator.
     */
    private boolean mIsLastColumn = false;

    public MVCResultCaption(boolean isLastColumn) {

        super();
        try {
            setBackground(resultCaptionColor);
            setBorder(null);
            setLayout(new BorderLayout());
            mIsLastColumn = isLastColumn;
            lblCaption = new JLabel();
            lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
            lblCaption.setVerticalAlignment(SwingConstants.CENTER);
            // captionTexts[0] serves as the BorderLayout constraint for the caption label, and
            // captionTexts[1] does the same for the divider.
            add(lblCaption, captionTexts[0]);
            lblTitle = new MessengerLabel();
            lblCaption.add(lblTitle);
            lblTitle.setForeground(Color.black);
            lblTitle.setFont(Theme.DEFAULT_FONT);
            lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
            ImageIcon upSortIcon = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
            ImageIcon dnSortIcon = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
            // Both arrows share an 8 by 7 pixel preferred size so they sit in the FlowLayout next
            // to the title.
            Dimension sortBtnSize = new Dimension(8, 7);
            btnUpSort = new JButton(upSortIcon);
            btnUpSort.setRolloverEnabled(true);
            btnUpSort.setOpaque(false);
            btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnUpSort.setBorderPainted(false);
            btnUpSort.setBorder(null);
            lblCaption.add(btnUpSort);
            btnUpSort.setPreferredSize(sortBtnSize);
            // The up arrow starts hidden and the down arrow visible until the first render call
            // sets them from the model.
            btnUpSort.setVisible(false);
            btnDownSort = new JButton(dnSortIcon);
            btnDownSort.setOpaque(false);
            btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnDownSort.setBorderPainted(false);
            btnDownSort.setBorder(null);
            lblCaption.add(btnDownSort);
            btnDownSort.setPreferredSize(sortBtnSize);
            btnDownSort.setVisible(true);
            div = new TableHeaderDivider();
            div.setPreferredSize(new Dimension(1, 19));

            // Render mode 0 is the only mode that adds the divider and loads the normal
            // background; the selected image is loaded in every mode.
            if (MVCContactColumn.renderMode == 0x0) {
                if (!mIsLastColumn) {
                    add(div, captionTexts[1]);
                }
                mBackground = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
            }
            
            mSelectedBackground = ImageResources.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBorderSelected(boolean isSelected) {
        try {
            // Any failure, such as a divider that was never built, is ignored here without output.
            div.setSelected(isSelected);
        } catch (Exception e) {
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        try {
            // The cast needs the table's model to be an MVCResultModel; any other model throws,
            // the catch below prints it, and this panel is returned with the arrows left as they
            // were.
            short vcView = ((MVCResultModel) table.getModel()).getVCView();
            short compareColumn = ((MVCResultModel) table.getModel()).getCompareColumn();
            if (MVCContactColumn.renderMode == 0x0) {
                switch (column) {
                    case 0: {
                        lblCaption.setBorder(Theme.CAPTION_BORDER);
                        lblTitle.setText("");
                        break;
                    }
                    case 1: {
                        // the caption of the contact column depends on the current call view
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        // Example: vcView 3 gives title captionTexts[10] with key
                        // captionTexts[11]; vcView 2 gives [7] and [4]; any value not listed, such
                        // as 0, gives [8] and [5]. The second key argument is always
                        // captionTexts[9].
                        if ((vcView == 3) || (vcView == 1) || (vcView == 6) || (vcView == 4)) {
                            lblTitle.setText(captionTexts[10]);
                            lblTitle.setTextKey(captionTexts[11], captionTexts[9]);
                            break;
                        }
                        if ((vcView == 2) || (vcView == 5)) {
                            lblTitle.setText(captionTexts[7]);
                            lblTitle.setTextKey(captionTexts[4], captionTexts[9]);
                            break;
                        }
                        lblTitle.setText(captionTexts[8]);
                        lblTitle.setTextKey(captionTexts[5], captionTexts[9]);
                        break;
                    }

                    case 2: {
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(captionTexts[3]);
                        lblTitle.setTextKey(captionTexts[12], captionTexts[9]);
                        break;
                    }

                    case 3: {
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(captionTexts[6]);
                        lblTitle.setTextKey(captionTexts[2], captionTexts[9]);
                    }
                }
                // Only the column the model sorts by keeps an arrow. Example: compareColumn 2 with
                // ascending sort shows the up arrow and hides the down arrow for column 2. The
                // early return skips the hiding below.
                if (column == compareColumn) {
                    if (((MVCResultModel) table.getModel()).isAscendSort()) {
                        btnDownSort.setVisible(false);
                        btnUpSort.setVisible(true);
                    } else {
                        btnDownSort.setVisible(true);
                        btnUpSort.setVisible(false);
                    }
                    return this;
                }
            }
            // Reached for unsorted columns and for every column when renderMode is not 0, so no
            // arrow shows there.
            btnDownSort.setVisible(false);
            btnUpSort.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setPressed(boolean pressed) {
        try {
            isPressed = pressed;
            // Pushing the state into each ButtonModel makes both arrows paint as pressed even
            // though the user never clicks them directly.
            btnDownSort.getModel().setPressed(isPressed);
            btnUpSort.getModel().setPressed(isPressed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelected(boolean selected) {
        try {
            isSelected = selected;
            // Selection is also passed to the divider so the separator can draw its selected look.
            div.setSelected(isSelected);
            btnDownSort.getModel().setSelected(isSelected);
            btnUpSort.getModel().setSelected(isSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRollover(boolean rollover) {
        try {
            isOver = rollover;
            btnDownSort.getModel().setRollover(isOver);
            btnUpSort.getModel().setRollover(isOver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Image getSelectedBackgroundImage() {
        return mSelectedBackground;
    }

    public Image getBackgroundImage() {
        return mBackground;
    }

    @Override
    public void paintComponent(Graphics g) {

        try {
            super.paintComponent(g);
            int width = getWidth();
            int height = getHeight();
            // In render mode 0 a selected header draws only the selected image and returns, never
            // drawing the normal background; if that image is null, only the fill from super
            // shows.
            if (MVCContactColumn.renderMode == 0x0 && isSelected) {
                if (mSelectedBackground != null) {
                    g.drawImage(mSelectedBackground, 0, 0, width, height, null);
                }
                return;
            }
            // The image is stretched to the panel's current size rather than tiled.
            if (mBackground != null) {
                g.drawImage(mBackground, 0, 0, width, height, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 and 1 are layout constraints, 2 through 12 are titles and text keys, and index 9 is
     * the shared second argument of every setTextKey call.
     */
    private static final String[] captionTexts;

    static {
        captionTexts = new String[] {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
        };
    }

    /**
     * Each character is XORed with one of five masks picked by its position modulo 5. Example:
     * index 7 gives 7 % 5 = 2, so mask 75 is used, and index 10 wraps back to mask 52.
     */
    private static final String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        // XOR masks: {52, 94, 75, 41, 43}
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= (i % 5 == 0) ? 52 :
                        (i % 5 == 1) ? 94 :
                        (i % 5 == 2) ? 75 :
                        (i % 5 == 3) ? 41 : 43;
        // Interning makes equal decoded captions share one String instance.
        return new String(chars).intern();
    }
}
