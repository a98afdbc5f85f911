/*
 * Renders the header cell of each results table column as a title label followed by up and down
 * sort arrow buttons, with a divider on every column except the last. Each render call picks the
 * title text and its key from the column index and the pane's view mode. It shows only the arrow
 * that matches the model's sort direction, and only on the model's compare column. ResultViewPane
 * drives the press, rollover and selection state through setPressed, setRollover, setSelected and
 * setBorderSelected, and the selected flag decides which background image is painted. paintHeader
 * in the pane also reads these images to fill the strip above the scroll bar.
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
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * ResultViewPane.makeResultPanel gives each column its own instance, so the flags set here stay in
 * place between repaints of that header cell.
 */
class ResultViewPane$ContactListCaption extends LanguageListenerPanel implements TableCellRenderer {
    
	/**
	 * The pane is held only so its view mode can be read through ResultViewPane.isOOVOOUsersView.
	 */
	final ResultViewPane pane;

    /**
     * The divider is always created, but it is added to the layout only for columns that are not
     * last. setSelected and setBorderSelected can therefore call it on every column without a null
     * check.
     */
    private TableHeaderDivider div = null;
    
    private MessengerLabel lblTitle = null;
    private JButton btnUpSort = null;
    private JButton btnDownSort = null;
    private Color resultCaptionColor = Theme.CAPTION_COLOR;
    private JLabel lblCaption = null;
    private boolean isOver = false;
    private boolean isPressed = false;
    /**
     * paintComponent reads this flag, and so does ResultViewPane.paintHeader through isSelected(),
     * to choose the selected background image.
     */
    private boolean isSelected = false;
    /**
     * Both images are loaded in the constructor and may stay null. Painting then falls back to the
     * plain panel background.
     */
    private Image mBackground = null;
    private Image mSelectedBackground = null;
    
    private boolean mIsLastColumn = false;
    
    public ResultViewPane$ContactListCaption(ResultViewPane pane, boolean isLast){
    		super();
        this.pane = pane;
    		try{
            setBackground(resultCaptionColor);
            setBorder(null);
            setLayout(new BorderLayout());
            
            mIsLastColumn = isLast;
            
	        // A JLabel serves as the container here. Its left-aligned FlowLayout places the title
	        // and then the two arrows in a row, with a 4 px horizontal gap and a 2 px vertical
	        // gap.
	        lblCaption = new JLabel();
	
	        lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT,4,2));
	        lblCaption.setVerticalAlignment(SwingConstants.CENTER);
	        // The BorderLayout constraint comes from the static lookup table, as do the
	        // constraints for the divider and all title texts.
	        add(lblCaption,lookupStrings[17]);
	        
	        lblTitle = new MessengerLabel();
	        lblCaption.add(lblTitle);
	        
	        lblTitle.setForeground(Color.black);
	        lblTitle.setFont(Theme.DEFAULT_FONT);
	        // An alignment value of 0 equals SwingConstants.CENTER.
	        lblTitle.setHorizontalAlignment(0);
	        
	        ImageIcon iconUp = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
	        ImageIcon iconDown = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
	        // Both arrows are fixed at 8 x 7 px, so they take the same space whichever one is
	        // visible.
	        Dimension iconSize = new Dimension(8, 7);
	        btnUpSort = new JButton(iconUp);
	        btnUpSort.setRolloverEnabled(true);
	        btnUpSort.setOpaque(false);
	        btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
	        btnUpSort.setBorderPainted(false);
	        btnUpSort.setBorder(null);
	        lblCaption.add(btnUpSort);
	        btnUpSort.setPreferredSize(iconSize);
	        
	        // At first only the down arrow is visible. The first render call replaces this with
	        // the state the model reports.
	        btnUpSort.setVisible(false);
	        
	        btnDownSort = new JButton(iconDown);
	        btnDownSort.setOpaque(false);
	        btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
	        btnDownSort.setBorderPainted(false);
	        btnDownSort.setBorder(null);
	        lblCaption.add(btnDownSort);
	        btnDownSort.setPreferredSize(iconSize);
	        btnDownSort.setVisible(true);
            
	        div = new TableHeaderDivider();
	        // The divider is 1 px wide and 19 px tall. This matches the captionHeight + 2 height
	        // that ResultViewPane.paintHeader uses for the strip above the scroll bar.
	        div.setPreferredSize(new Dimension(1, 19));
	        
	        if (!mIsLastColumn)
	        add(div, lookupStrings[16]);
            
            mBackground = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
            mSelectedBackground = ImageResources.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Highlights only the divider and leaves the selected flag and the arrows unchanged.
     * ResultViewPane calls this on the column just left of the selected one. Any exception is
     * ignored.
     */
    public void setBorderSelected(boolean selected) {
        try {
        	div.setSelected(selected);
        } catch (Exception e) {
        	;
        }
    }

    /**
     * The key differs by view mode and is passed as the second argument of every setTextKey call
     * in the render method.
     */
    @Override
    public String getApplicationKey() {
		if (ResultViewPane.isOOVOOUsersView(pane))
			return lookupStrings[14];
		else
			return lookupStrings[15];
	}

    /**
     * Holds 18 entries, filled once at class load. They serve as layout constraints (16 and 17),
     * title texts and keys (0 to 13) and the two mode keys (14 and 15).
     */
    private static final String[] lookupStrings;
    static {
        // Every entry is built the same way: each character is XOR-ed with one of five keys chosen
        // by its position modulo 5, and the result is interned. The array is assigned to the final
        // field only after all 18 slots are set.
        String[] strings = new String[18];
        char[] working0 = "".toCharArray();
        for (int i = 0, n = working0.length; i < n; i++) {
            char c = working0[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working0[i] = c;
        }
        // Interning lets equal entries share a single String instance.
        strings[0] = new String(working0).intern();
        char[] working1 = "".toCharArray();
        for (int i = 0, n = working1.length; i < n; i++) {
            char c = working1[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working1[i] = c;
        }
        strings[1] = new String(working1).intern();
        char[] working2 = "".toCharArray();
        for (int i = 0, n = working2.length; i < n; i++) {
            char c = working2[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working2[i] = c;
        }
        strings[2] = new String(working2).intern();
        char[] working3 = "".toCharArray();
        for (int i = 0, n = working3.length; i < n; i++) {
            char c = working3[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working3[i] = c;
        }
        strings[3] = new String(working3).intern();
        char[] working4 = "".toCharArray();
        for (int i = 0, n = working4.length; i < n; i++) {
            char c = working4[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working4[i] = c;
        }
        strings[4] = new String(working4).intern();
        char[] working5 = "".toCharArray();
        for (int i = 0, n = working5.length; i < n; i++) {
            char c = working5[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working5[i] = c;
        }
        strings[5] = new String(working5).intern();
        char[] working6 = "".toCharArray();
        for (int i = 0, n = working6.length; i < n; i++) {
            char c = working6[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working6[i] = c;
        }
        strings[6] = new String(working6).intern();
        char[] working7 = "".toCharArray();
        for (int i = 0, n = working7.length; i < n; i++) {
            char c = working7[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working7[i] = c;
        }
        strings[7] = new String(working7).intern();
        char[] working8 = "".toCharArray();
        for (int i = 0, n = working8.length; i < n; i++) {
            char c = working8[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working8[i] = c;
        }
        strings[8] = new String(working8).intern();
        char[] working9 = "".toCharArray();
        for (int i = 0, n = working9.length; i < n; i++) {
            char c = working9[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working9[i] = c;
        }
        strings[9] = new String(working9).intern();
        char[] working10 = "".toCharArray();
        for (int i = 0, n = working10.length; i < n; i++) {
            char c = working10[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working10[i] = c;
        }
        strings[10] = new String(working10).intern();
        char[] working11 = "".toCharArray();
        for (int i = 0, n = working11.length; i < n; i++) {
            char c = working11[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working11[i] = c;
        }
        strings[11] = new String(working11).intern();
        char[] working12 = "".toCharArray();
        for (int i = 0, n = working12.length; i < n; i++) {
            char c = working12[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working12[i] = c;
        }
        strings[12] = new String(working12).intern();
        char[] working13 = "".toCharArray();
        for (int i = 0, n = working13.length; i < n; i++) {
            char c = working13[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working13[i] = c;
        }
        strings[13] = new String(working13).intern();
        char[] working14 = "".toCharArray();
        for (int i = 0, n = working14.length; i < n; i++) {
            char c = working14[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working14[i] = c;
        }
        strings[14] = new String(working14).intern();
        char[] working15 = "".toCharArray();
        for (int i = 0, n = working15.length; i < n; i++) {
            char c = working15[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working15[i] = c;
        }
        strings[15] = new String(working15).intern();
        char[] working16 = "".toCharArray();
        for (int i = 0, n = working16.length; i < n; i++) {
            char c = working16[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working16[i] = c;
        }
        strings[16] = new String(working16).intern();
        char[] working17 = "".toCharArray();
        for (int i = 0, n = working17.length; i < n; i++) {
            char c = working17[i];
            switch (i%5) {
            case 0: c ^= 57; break;
            case 1: c ^= 63; break;
            case 2: c ^= 34; break;
            case 3: c ^= 85; break;
            default: c ^= 75; break;
            }
            working17[i] = c;
        }
        strings[17] = new String(working17).intern();
        // The array is published only after it is fully filled, so no reader of the final field
        // sees an empty slot.
        lookupStrings = strings;
    }
    
    /**
     * Because each column has its own renderer instance, the column argument is always the same
     * for a given instance, and its title is fixed after the first call. The table model must be a
     * ResultViewModel. Any other model throws ClassCastException, which is caught, and the cell
     * stays as it was.
     */
    public Component getTableCellRendererComponent(JTable table, Object key,
                                                   boolean selected, boolean hasFocus, int row, int column) {

        try{
        
            short compareColumn = ((ResultViewModel) table.getModel()).getCompareColumn();
            
			// The users view labels columns 0 to 4 and the contacts view labels columns 0 to 2.
			// Any other index keeps the previous title.
			if(ResultViewPane.isOOVOOUsersView(pane)) {
				switch (column) {
				case 0:
					lblTitle.setText(lookupStrings[9]);
					lblTitle.setTextKey(lookupStrings[12], getApplicationKey());
					break;
				case 1:
                    lblTitle.setText(lookupStrings[5]);
                    lblTitle.setTextKey(lookupStrings[11], getApplicationKey());
					break;
				case 2:
                    lblTitle.setText(lookupStrings[13]);
                    lblTitle.setTextKey(lookupStrings[1], getApplicationKey());
					break;
				case 3:
                    lblTitle.setText(lookupStrings[2]);
                    lblTitle.setTextKey(lookupStrings[10], getApplicationKey());
					break;
				case 4:
                    lblTitle.setText(lookupStrings[8]);
                    lblTitle.setTextKey(lookupStrings[7], getApplicationKey());
					break;
				}
			} else {
				switch (column) {
				case 0:
					lblTitle.setText(lookupStrings[6]);
					lblTitle.setTextKey(lookupStrings[4], getApplicationKey());
					break;
				case 1:
                    // Contacts column 1 uses the same text and key entries (13 and 1) as users
                    // column 2.
                    lblTitle.setText(lookupStrings[13]);
                    lblTitle.setTextKey(lookupStrings[1], getApplicationKey());
					break;
				case 2:
                    lblTitle.setText(lookupStrings[3]);
                    lblTitle.setTextKey(lookupStrings[0], getApplicationKey());
					break;
				}
			}
            
				
			// Example: with compareColumn 2 and ascending order, column 2 shows the up arrow,
			// column 2 in descending order shows the down arrow, and columns 0 and 1 show neither.
			if(column==compareColumn) {

				boolean ascend = ((ResultViewModel) table.getModel()).isAscendSort();
				if(ascend){

					btnDownSort.setVisible(false);
					btnUpSort.setVisible(true);
				}
				else {

					btnDownSort.setVisible(true);
					btnUpSort.setVisible(false);
				}               
			}
			else{

				btnDownSort.setVisible(false);
				btnUpSort.setVisible(false);
			}

        }
        catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Copies the pressed state into both arrow models so the arrows paint as pressed while the
     * header is held down. The flag itself is only stored.
     */
    public void setPressed(boolean value){
        try{
            isPressed = value;
            btnDownSort.getModel().setPressed(value);
            btnUpSort.getModel().setPressed(value);
            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Besides storing the flag read by painting, this also sets this column's own divider and both
     * arrow models. ResultViewPane then calls setBorderSelected on the left neighbour after that
     * neighbour's setSelected(false), so the order of those calls decides the neighbour's divider
     * state.
     */
    public void setSelected(boolean value){
        try{
        	isSelected = value;
        	div.setSelected(value);
            btnDownSort.getModel().setSelected(value);
            btnUpSort.getModel().setSelected(value);
                            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Copies the rollover state into both arrow models.
     */
    public void setRollover(boolean value){
        try{
            isOver = value;
            btnDownSort.getModel().setRollover(value);
            btnUpSort.getModel().setRollover(value);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    public boolean isSelected(){
        return isSelected;
    }
    
    public Image getSelectedBackgroundImage(){
    	return mSelectedBackground;
    }
    
    public Image getBackgroundImage(){
    	return mBackground;
    }

    /**
     * Paints the normal panel background first and then stretches the chosen image over the whole
     * cell. If the image for the current state is null, only the plain background remains.
     */
    @Override
    public void paintComponent(Graphics g){
    
        try{               
            super.paintComponent(g);
            int w = getWidth();
            int h = getHeight();
            // A selected header never falls back to the unselected image. A null selected image
            // leaves the plain background.
            if (isSelected){
            	if (mSelectedBackground == null)
            		return;
            	
            	g.drawImage(mSelectedBackground, 0, 0, w, h, null);
            }
            else{
            	if (mBackground!=null)
            	g.drawImage(mBackground, 0, 0, w, h, null);
            }
            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
