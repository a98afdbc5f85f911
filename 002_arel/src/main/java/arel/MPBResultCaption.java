/*
 * Renders one header cell of the four-column result table. One panel serves every column: each
 * render call resets its title label and its up and down arrow buttons from the column index and
 * from the sort state read from MPBResultModel. Hover, press and selection state arrive through
 * setRollover, setPressed and setSelected, which forward it to the arrow button models and to the
 * divider. paintComponent stretches either the normal or the selected background image over the
 * panel. The static disabledFlag is read only in the constructor, so it must be set before
 * captions are built to have any effect.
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

/**
 * Acts as both the panel and its own renderer: getTableCellRendererComponent returns this same
 * instance, so the text and arrows set for one column stay until the next call overwrites them.
 */
public class MPBResultCaption extends JPanel implements TableCellRenderer, SyncMarker
{
    //
    // private members
    //
    private TableHeaderDivider divider = null;
    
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
    /**
     * When true the divider is never added, so the rightmost caption gets no trailing separator.
     */
    private boolean mIsLastColumn = false;
    
    //
    // constructors
    //
    public MPBResultCaption(boolean isLastColumn)
    {
	// A failure here, such as an image that fails to load, is printed and leaves any later fields
	// null; the other methods catch what that causes in their own try blocks.
	try
	{
	    setBackground(resultCaptionColor);
	    setBorder(null);
	    setLayout(new BorderLayout());
	    mIsLastColumn = isLastColumn;
		
	    lblCaption = new JLabel();
	    lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
	    lblCaption.setVerticalAlignment(JLabel.CENTER);
	    lblCaption.setBorder(Theme.SORT_BORDER);
	    // The layout constraint is taken from strings[9], and the divider uses strings[10].
	    add(lblCaption, strings[9]);
		
	    lblTitle = new MessengerLabel();
	    lblCaption.add(lblTitle);
	    lblTitle.setForeground(Color.black);
	    lblTitle.setFont(Theme.DEFAULT_FONT);
	    lblTitle.setHorizontalAlignment(JLabel.CENTER);
		
	    ImageIcon icoUp = ImageResources.loadIcon(ImageResources.UP_ARROW_ICON);
	    ImageIcon icoDown = ImageResources.loadIcon(ImageResources.DOWN_ARROW_ICON);
	    // Both arrows are fixed at 8 by 7 pixels so they sit beside the title in the label's
	    // left-aligned flow layout, which uses 4-pixel horizontal and 2-pixel vertical gaps.
	    Dimension dim = new Dimension(8, 7);	
			
	    btnUpSort = new JButton(icoUp);
	    btnUpSort.setRolloverEnabled(true);
	    btnUpSort.setOpaque(false);
	    btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
	    btnUpSort.setBorderPainted(false);
	    btnUpSort.setBorder(null);
	    lblCaption.add(btnUpSort);
	    btnUpSort.setPreferredSize(dim);
	    btnUpSort.setSize(dim);
	    // At first the up arrow is hidden and the down arrow is shown; the first render call
	    // resets both from the model.
	    btnUpSort.setVisible(false);
		
	    btnDownSort = new JButton(icoDown);
	    btnDownSort.setOpaque(false);
	    btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
	    btnDownSort.setBorderPainted(false);
	    btnDownSort.setBorder(null);
	    lblCaption.add(btnDownSort);
	    btnDownSort.setPreferredSize(dim);
	    btnDownSort.setSize(dim);
	    btnDownSort.setVisible(true);	
				
	    icoUp = null;
	    icoDown = null;
	    dim = null;
			
	    divider = new TableHeaderDivider();
	    divider.setPreferredSize(new Dimension(1, 19));
	    	    	    
	    // With the default value zero, the divider is added (unless this is the last column) and
	    // the normal background is loaded. Any other value leaves mBackground null, so the
	    // unselected state paints only the plain caption colour.
	    if(disabledFlag == 0)
	    {
		if(!mIsLastColumn)
		{
		    add(divider, strings[10]);
		}
    
		mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
	    }
	    
	    // The selected background is loaded whatever disabledFlag holds.
	    mSelectedBackground = ImageResources.loadImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    public void setBorderSelected(boolean bFlag)
    {
	try
	{
	    // Exceptions here, for example a null divider after a failed constructor, are dropped
	    // without being printed.
	    divider.setSelected(bFlag);
	}
	catch(Exception ex)
	{
	}
    }
    
    //
    // methods MPBResultCaption
    //
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
	try
	{		
	    // The table's model must be an MPBResultModel. Any other model raises ClassCastException,
	    // which is printed, and the caption keeps the text and arrows from the previous render.
	    short sortColumn = ((MPBResultModel)table.getModel()).getCompareColumn();
		
	    // Only columns 0 to 3 set a title, matching the model's column count of 4; any other index
	    // keeps the previous title. Each case also passes a key from strings to setTextKey, with
	    // strings[3] as the second argument.
	    switch(column)
	    {
		case 0:
		    lblTitle.setText(strings[4]);
		    lblTitle.setTextKey(strings[8], strings[3]);
		    break;
		    
		case 1:
		    lblTitle.setText(strings[7]);
		    lblTitle.setTextKey(strings[6], strings[3]);
		    break;
		  
		case 2:
		    lblTitle.setText(strings[5]);
		    lblTitle.setTextKey(strings[0], strings[3]);
		    break;
		    
		case 3:
		    lblTitle.setText(strings[2]);
		    lblTitle.setTextKey(strings[1], strings[3]);
		    break;
	    }
		
	    // set sort arrow
	    if(column == sortColumn)
	    {
		if(((MPBResultModel)table.getModel()).isAscendSort())
		{
		    btnDownSort.setVisible(false);
		    btnUpSort.setVisible(true);
		}
		else
		{
		    btnDownSort.setVisible(true);	
		    btnUpSort.setVisible(false);
		}
	    }
	    else
	    {
		btnDownSort.setVisible(false);
		btnUpSort.setVisible(false);
	    }
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
		
	return this;
    }
	
    public void setPressed(boolean pressed)
    {
	try
	{
	    isPressed = pressed;
	    btnDownSort.getModel().setPressed(pressed);
	    btnUpSort.getModel().setPressed(pressed);
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    public void setSelected(boolean selected)
    {
	try
	{
	    isSelected = selected;
	    
	    divider.setSelected(selected);
		
	    btnDownSort.getModel().setSelected(selected);
	    btnUpSort.getModel().setSelected(selected);
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
	
    public void setRollover(boolean over)
    {
	try
	{
	    isOver = over;
		
	    btnDownSort.getModel().setRollover(over);
	    btnUpSort.getModel().setRollover(over);
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    public boolean isSelected()
    {
	return isSelected;
    }
    
    public Image getSelectedBackgroundImage()
    {
	return mSelectedBackground;
    }
    
    public Image getBackgroundImage()
    {
	return mBackground;
    }

    @Override
    public void paintComponent(Graphics g)
    {
	try
	{
	    super.paintComponent(g);
	    
            int nWidth = getWidth();
            int nHeight = getHeight();

	    // A selected caption with no selected image returns before drawing anything, leaving only
	    // what super painted. An unselected caption with a null mBackground ends the same way.
	    if(isSelected)
	    {
		if(mSelectedBackground == null)
		{
		    return;
		}
		g.drawImage(mSelectedBackground, 0, 0, nWidth, nHeight, null);
	    }
	    else
	    {
		if(mBackground != null)
		{
		    g.drawImage(mBackground, 0, 0, nWidth , nHeight, null);
		}
	    }
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	}
    }
    
    static
    {
        // Built once when the class loads; the code above reads indices 0 to 10.
        strings = new String[]
		{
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

    // XORs each character with a repeating five-value key
    private static String decode(String s)
    {
	char[] chars = s.toCharArray();
	for(int i = 0; i < chars.length; i++)
	{
	    int key;
	    // The key depends on the position modulo 5, so index 5 uses the same key as index 0.
	    // Applying decode twice gives back the input, since XOR with the same value cancels out.
	    switch(i % 5)
	    {
		case 0:
		    key = 3;
		    break;
		case 1:
		    key = 1;
		    break;
		case 2:
		    key = 116;
		    break;
		case 3:
		    key = 20;
		    break;
		default:
		    key = 82;
		    break;
	    }
	    chars[i] = (char)(chars[i] ^ key);
	}
	// Interned so that equal decoded strings share one instance.
	return new String(chars).intern();
    }
	
    private static final String[] strings;
    /**
     * Public and mutable, but read only in the constructor.
     */
    public static int disabledFlag;
}
