/*
 * Renders one header cell of a results table: a panel holding a left-flowing caption label with a
 * title and an up/down sort arrow pair, plus an optional divider on the right and a stretched
 * background image. Swing reuses the returned panel for each header column, so
 * getTableCellRendererComponent rewrites title, border and arrow visibility on each call from the
 * column index and the MFResultModel's compare column and sort direction. setSelected, setPressed
 * and setRollover push interaction state into the divider and both button models, and
 * paintComponent picks the background image from the stored selected state. The static
 * MFDateColumn.layoutFlag is read at construction and at each render or paint; while true it
 * suppresses the divider, background image, titles and arrows.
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

public class MFResultCaption extends JPanel implements TableCellRenderer, RendererMarker {
    /**
     * Thin vertical separator; it is added only for non-last columns outside layout mode, but
     * setSelected and setBorderSelected update it either way.
     */
    private TableHeaderDivider div = null;
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    /**
     * Flat panel color painted by super.paintComponent beneath any background image.
     */
    private Color resultCaptionColor = Theme.CAPTION_COLOR;

    private JLabel lblCaption = null;
    /**
     * Mirror the values last passed to setRollover and setPressed, which also push them into both
     * button models.
     */
    private boolean isOver = false;
    private boolean isPressed = false;
    /**
     * Set only through setSelected; it chooses the selected background in paintComponent and is
     * what isSelected() reports, apart from the renderer's own isSelected argument.
     */
    private boolean isSelected = false;
    private Image mBackground = null;
    private Image mSelectedBackground = null;
    /**
     * When true the constructor leaves out the divider.
     */
    private boolean mIsLastColumn = false;

    /**
     * Decoded once at class load; entries serve as BorderLayout constraints, title texts and
     * MessengerLabel text keys, looked up by fixed index.
     */
    private static final String[] texts;

    static {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
        texts = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            texts[i] = decode(encoded[i]);
        }
    }

    // Reverses the XOR with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each char is XORed with the key for its position modulo 5, so positions 0, 5 and 10
        // share one key and position 7 uses the third; applying the same XOR twice restores the
        // input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    public MFResultCaption(boolean mIsLastColumn) {
        try {
            setBackground(resultCaptionColor);
            setBorder(null);
            setLayout(new BorderLayout());
            this.mIsLastColumn = mIsLastColumn;

            // A JLabel used as a container: its FlowLayout lines up the title and the two arrow
            // buttons left to right with 4 px horizontal and 2 px vertical gaps.
            lblCaption = new JLabel();
            lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
            lblCaption.setVerticalAlignment(SwingConstants.CENTER);
            add(lblCaption, texts[1]);

            lblTitle = new MessengerLabel();
            lblCaption.add(lblTitle);
            lblTitle.setForeground(Color.black);
            lblTitle.setFont(Theme.DEFAULT_FONT);
            lblTitle.setHorizontalAlignment(SwingConstants.CENTER);

            ImageIcon upIcon = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
            ImageIcon downIcon = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
            // Shared by both arrow buttons, so swapping which one is visible does not shift the
            // title.
            Dimension iBtnSize = new Dimension(8, 7);
            btnUpSort = new JButton(upIcon);
            btnUpSort.setRolloverEnabled(true);
            btnUpSort.setOpaque(false);
            btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnUpSort.setBorderPainted(false);
            btnUpSort.setBorder(null);
            lblCaption.add(btnUpSort);
            btnUpSort.setPreferredSize(iBtnSize);
            btnUpSort.setSize(iBtnSize);
            // Initial visibility is provisional; each render that reaches the sort check sets both
            // arrows' visibility.
            btnUpSort.setVisible(false);

            btnDownSort = new JButton(downIcon);
            btnDownSort.setOpaque(false);
            btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
            btnDownSort.setBorderPainted(false);
            btnDownSort.setBorder(null);
            lblCaption.add(btnDownSort);
            btnDownSort.setPreferredSize(iBtnSize);
            btnDownSort.setSize(iBtnSize);
            btnDownSort.setVisible(true);

            upIcon = null;
            downIcon = null;
            iBtnSize = null;
            div = new TableHeaderDivider();
            div.setPreferredSize(new Dimension(1, 19));
            // Layout mode, read from MFDateColumn at construction, leaves mBackground null, so
            // paintComponent later shows just the flat color unless selected; the last column
            // never gets a divider.
            if(!MFDateColumn.layoutFlag){
                if (mIsLastColumn == false)
                    add(div, texts[0]);
                mBackground = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
            }
            // Loaded in both modes, though paintComponent only uses it when layout mode is off at
            // paint time.
            mSelectedBackground = ImageResources.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void setBorderSelected(boolean b) {
        try {
            // Exceptions, such as div still being null after a failed construction, are dropped
            // silently here, unlike the other setters which print them.
            div.setSelected(b);
        } catch (Exception ex) {
        }
    }

    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        // Read once per call so the title switch and the arrow check see the same value.
        boolean layoutFlag = MFDateColumn.layoutFlag;
        try {
            //displays sorting icons and caption icons
            short sortingColumn = ((MFResultModel) table.getModel()).getCompareColumn();
            
                if(!layoutFlag){
                // Column 0 gets the plain caption border and no title; columns 1 to 4 get the sort
                // border, a title and a text key whose second argument, texts[6], is shared by all
                // four.
                switch (column) {
                    case 0 :
                        lblCaption.setBorder(Theme.CAPTION_BORDER);
                        lblTitle.setText("");
                        break;
                   
                  
                    case 1 :
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(texts[8]);
                        lblTitle.setTextKey(texts[4], texts[6]); 
                        break;
                    
                    case 2 :
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(texts[3]);
                        lblTitle.setTextKey(texts[10], texts[6]); 
                        break;
                    
          
                    
                    case 3 :
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(texts[7]);
                        lblTitle.setTextKey(texts[2], texts[6]);  
                        break;
                    
                   
                    case 4 :
                        lblCaption.setBorder(Theme.SORT_BORDER);
                        lblTitle.setText(texts[9]);
                        lblTitle.setTextKey(texts[5], texts[6]);
                        break;
                    
                    
                }
                  }
                  // At most one arrow shows, and only on the model's compare column: with compare
                  // column 2 ascending, column 2 shows the up arrow while columns 0, 1, 3 and 4
                  // hide both; in layout mode every column hides both.
                  if (!layoutFlag && column == sortingColumn) {
                            if (((MFResultModel) table.getModel()).isAscendSort()) {
                                btnDownSort.setVisible(false);
                                btnUpSort.setVisible(true);
                            } else {
                                btnDownSort.setVisible(true);
                                btnUpSort.setVisible(false);
                            }
                  }else {
                      btnDownSort.setVisible(false);
                      btnUpSort.setVisible(false);
                  }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns this shared panel; the header paints it for this column before the next call
        // restyles it.
        return this;
    }

    /**
     * Sets the pressed state of the sort buttons
     * @param isPressed
     */
    public void setPressed(boolean isPressed) {
        try {
            this.isPressed = isPressed;

            // Both models change whether visible or not, so the arrow that appears next already
            // has the current state.
            btnDownSort.getModel().setPressed(this.isPressed);
            btnUpSort.getModel().setPressed(this.isPressed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the selected state of the divider and the sort buttons
     */
    public void setSelected(boolean isSelected) {
        try {
            this.isSelected = isSelected;

            // Also recolors the divider; the stored flag decides the background image in
            // paintComponent.
            div.setSelected(this.isSelected);
            btnDownSort.getModel().setSelected(this.isSelected);
            btnUpSort.getModel().setSelected(this.isSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the rollover state of the sort buttons
     * @param isOver
     */
    public void setRollover(boolean isOver) {
        try {
            this.isOver = isOver;

            btnDownSort.getModel().setRollover(this.isOver);
            btnUpSort.getModel().setRollover(this.isOver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return boolean True is selected
     * false if not selected
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    public Image getSelectedBackgroundImage() {
        // Null if construction threw before the image was fetched.
        return mSelectedBackground;
    }

    public Image getBackgroundImage() {
        // Stays null if layout mode was on at construction or construction threw first.
        return mBackground;
    }

    /**
     * Paints the background of the title
     * @param g
     */
    @Override
    public void paintComponent(Graphics g) {
        boolean layoutFlag = MFDateColumn.layoutFlag;
        try {
            // The super call fills the panel with resultCaptionColor first; the images below are
            // stretched over the full width and height.
            super.paintComponent(g);
            int width = getWidth();
            int height = getHeight();

            // When selected outside layout mode the selected image replaces the normal one; if it
            // is null the method returns, so no normal image is drawn over the flat color either.
            if (!layoutFlag && this.isSelected) {
                if (mSelectedBackground == null)
                    return;

                g.drawImage(mSelectedBackground, 0, 0, width, height, null);
                
                return;
            }
            if (mBackground != null)
                g.drawImage(mBackground, 0, 0, width, height, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
