/*
 * Header renderer for one column of the chat history table: a panel holding a title label, up and
 * down sort arrow buttons, an optional divider on its right and background images painted
 * underneath. ResultsView installs one per column and passes true for the last, so that column
 * gets no divider. Each time the header paints a column, getTableCellRendererComponent sets that
 * column's title text and language key and shows a single arrow on the model's compare column
 * only, choosing it from the model's ascending flag. setPressed and setRollover push mouse state
 * into both arrow buttons' models, and every label string comes from the captionLabels table
 * filled in the static block.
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
import javax.swing.table.TableCellRenderer;

class ChatHistoryResultsPanel$ContactListCaption extends JPanel
    implements TableCellRenderer {
    private static final long serialVersionUID = -7543085393181931223L;
    private TableHeaderDivider div = null;
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    private Color resultCaptionColor;
    private JLabel lblCaption;
    /**
     * Mouse-over state, mirrored into the arrow buttons by setRollover.
     */
    public boolean isOver;
    public boolean isPressed;
    /**
     * Set to false in the constructor and not changed elsewhere in this class. paintComponent and
     * ResultsView.paintHeader pick the selected background image when it is true.
     */
    private boolean isSelected;
    /**
     * Images loaded from ImageResources in the constructor and stretched over the whole caption
     * when it is painted.
     */
    private Image mBackground;
    private Image mSelectedBackground;
    /**
     * True for the rightmost column, which gets no divider.
     */
    private boolean mIsLastColumn;
    final ChatHistoryResultsPanel panel;

    /**
     * Built once per column; the same instance serves every paint of its column, so state that
     * changes per paint is set in getTableCellRendererComponent.
     */
    public ChatHistoryResultsPanel$ContactListCaption(ChatHistoryResultsPanel panel, boolean isLastColumn) {
        super();
        resultCaptionColor = Theme.CAPTION_COLOR;
        lblCaption = null;
        isOver = false;
        isPressed = false;
        isSelected = false;
        mBackground = null;
        mSelectedBackground = null;
        mIsLastColumn = false;
        this.panel = panel;
        try {
            setBackground(resultCaptionColor);
            setBorder(null);
            setLayout(new BorderLayout());
            mIsLastColumn = isLastColumn;
            lblCaption = new JLabel();
            // FlowLayout alignment 0 is LEFT, with 4 px horizontal and 2 px vertical gaps between
            // the title and the arrows.
            lblCaption.setLayout(new FlowLayout(0, 4, 2));
            lblCaption.setVerticalAlignment(0);
            // Entries 0 and 1 of captionLabels serve as BorderLayout constraints, here for the
            // label area and below for the divider.
            add(lblCaption, captionLabels[0]);
            lblTitle = new MessengerLabel();
            lblCaption.add(lblTitle);
            lblTitle.setForeground(Color.black);
            lblTitle.setFont(Theme.DEFAULT_FONT);
            lblTitle.setHorizontalAlignment(0);
            ImageIcon upImg = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
            ImageIcon downImg = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
            // Both arrows share one 8x7 preferred size. The up arrow starts hidden and the down
            // arrow visible until the first render decides which to show.
            Dimension sortBtnSize = new Dimension(8, 7);
            btnUpSort = new JButton(upImg);
            btnUpSort.setRolloverEnabled(true);
            btnUpSort.setOpaque(false);
            btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnUpSort.setBorderPainted(false);
            btnUpSort.setBorder(null);
            lblCaption.add(btnUpSort);
            btnUpSort.setPreferredSize(sortBtnSize);
            btnUpSort.setVisible(false);
            btnDownSort = new JButton(downImg);
            btnDownSort.setOpaque(false);
            btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnDownSort.setBorderPainted(false);
            btnDownSort.setBorder(null);
            lblCaption.add(btnDownSort);
            btnDownSort.setPreferredSize(sortBtnSize);
            btnDownSort.setVisible(true);
            upImg = null;
            downImg = null;
            sortBtnSize = null;
            div = new TableHeaderDivider();
            // The divider is 1 px wide and 19 px tall.
            div.setPreferredSize(new Dimension(1, 19));
if(ChatHistoryResultsPanel.flowFlag == 0) {
            // Only columns other than the last get a divider on their right edge.
            if(!mIsLastColumn)
                add(div, captionLabels[1]);
            mBackground = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
}
            mSelectedBackground = ImageResources.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the compare column from the table's model, so this renderer needs a
     * ChatHistoryResultModel. With any other model the cast throws, the exception is caught, and
     * the caption keeps its previous title and arrows.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        int flag1 = ChatHistoryResultsPanel.flowFlag;
        try {
            short compareColumn = ((ChatHistoryResultsPanel$ChatHistoryResultModel)table.getModel()).getCompareColumn();
            if(flag1 == 0) {
            // The column index chooses a title string and its translation key from captionLabels.
            // For example, column 2 uses entries 4 and 9, and column 3 uses entries 2 and 6.
            switch(column) {
            case 0: // '\0'
                lblTitle.setText(captionLabels[5]);
                lblTitle.setTextKey(captionLabels[8], panel.getApplicationKey());
                break;

            case 1: // '\001'
                lblTitle.setText(captionLabels[3]);
                lblTitle.setTextKey(captionLabels[7], panel.getApplicationKey());
                break;

            case 2: // '\002'
                lblTitle.setText(captionLabels[4]);
                lblTitle.setTextKey(captionLabels[9], panel.getApplicationKey());
                break;
                
            case 3: // '\003'
                lblTitle.setText(captionLabels[2]);
                lblTitle.setTextKey(captionLabels[6], panel.getApplicationKey());
                break;
            }
}
            // Only the compared column shows a sort arrow.
            if(flag1 == 0 && column == compareColumn) {
                // Ascending shows the up arrow and descending the down arrow, so at most one is
                // visible.
                boolean isAscendSort = ((ChatHistoryResultsPanel$ChatHistoryResultModel)table.getModel()).isAscendSort();
                if(isAscendSort) {
                    btnDownSort.setVisible(false);
                    btnUpSort.setVisible(true);
                } else {
                    btnDownSort.setVisible(true);
                    btnUpSort.setVisible(false);
                }
            } else {
                // Columns other than the compare column show no arrow at all.
                btnDownSort.setVisible(false);
                btnUpSort.setVisible(false);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Asks the title label to switch language using entry 10. Any failure is ignored and the title
     * is left unchanged.
     */
    public void applyLanguage() {
        try {
            lblTitle.changeLanguage(captionLabels[10]);
        }
        catch(Exception ex) {
            return;
        }
    }

    /**
     * Mirrors a header press onto both arrow button models so the visible arrow paints as pressed.
     */
    public void setPressed(boolean isPressed_) {
        try {
            isPressed = isPressed_;
            btnDownSort.getModel().setPressed(isPressed);
            btnUpSort.getModel().setPressed(isPressed);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors the header rollover onto both arrow button models in the same way.
     */
    public void setRollover(boolean isOver_) {
        try {
            isOver = isOver_;
            btnDownSort.getModel().setRollover(isOver);
            btnUpSort.getModel().setRollover(isOver);
        }
        catch(Exception ex) {
            ex.printStackTrace();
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

    /**
     * Paints normally, then stretches a background image over the whole caption. When isSelected
     * is true it draws the selected image, or nothing if that image is missing; otherwise it draws
     * the normal image. Child components paint after this method, so the image sits beneath the
     * title and the arrows.
     */
    @Override
    public void paintComponent(Graphics g) {
        int flag = ChatHistoryResultsPanel.flowFlag;
        try {
            super.paintComponent(g);
            int componentWidth = getWidth();
            int componentHeight = getHeight();
if(flag == 0) {
            if(isSelected)
            {
                if(mSelectedBackground == null)
                    return;
                g.drawImage(mSelectedBackground, 0, 0, componentWidth, componentHeight, null);
                return;
            }
}
            if(mBackground != null) {
                g.drawImage(mBackground, 0, 0, componentWidth, componentHeight, null);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Eleven strings read by index. Entries 0-1 are layout constraints, 2-5 are passed as title
     * text, 6-9 as text keys, and 10 goes to changeLanguage.
     */
    private static final String captionLabels[];

    static {
        // Each block below turns a literal into its entry by XOR-ing every character with 37, 12,
        // 60, 84 or 116, chosen by its position mod 5, and then interns the result. For example,
        // the character at index 7 uses 7 mod 5 = 2 and is XOR-ed with 60.
        String as[] = new String[11];
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[0] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[1] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[2] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[3] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[4] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[5] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[6] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[7] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[8] = (new String(keyValue)).intern();
};
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[9] = (new String(keyValue)).intern();
};
{
// This block fills entry 10, the one applyLanguage passes to the title label.
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 37); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 12); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 60); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 84); break;
default: keyValue[count] = (char)(keyValue[count] ^ 116);
}
}
as[10] = (new String(keyValue)).intern();
};
// Published only after all eleven entries are filled, so the final field is set in one step during
// class initialization.
captionLabels = as;
    }
}
