/*
 * Renders each header cell of a two-column Swing table with one reused panel. The constructor
 * builds a border layout holding a left-aligned label container with a title label inside it. It
 * adds a thin divider on another edge unless this is the last column, and loads a background
 * image. getTableCellRendererComponent only swaps the title text and text key for the column
 * index, then returns the same panel, which paintComponent fills with the stretched image.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;
import arel.ui.TableHeaderDivider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class SoundsListCaption extends JPanel implements TableCellRenderer, CellStyleable {
	
	private TableHeaderDivider div = null;
	private MessengerLabel lblTitle = null;
	private Color resultCaptionColor = Theme.CAPTION_COLOR;
	private JLabel lblCaption = null;
	private Image mBackground = null;
	/**
	 * Fixed once in the constructor; it only decides whether the divider is added.
	 */
	private boolean mIsLastColumn = false;
	
	public SoundsListCaption(boolean isLastColumn)
	{
		// Any exception during setup is printed and swallowed, so a failure leaves a partly built
		// panel instead of breaking table creation.
		try
		{
			setBackground(resultCaptionColor);
			setBorder(null);
			setLayout(new BorderLayout());
			
			mIsLastColumn = isLastColumn;
			
			lblCaption = new JLabel();
			FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
			layout.setHgap(4);
			layout.setVgap(2);
			// The label serves as a container, so its flow layout keeps the title at the left with
			// 4 px horizontal and 2 px vertical gaps.
			lblCaption.setLayout(layout);
			lblCaption.setVerticalAlignment(SwingConstants.CENTER);
			// lookupStrings is static and filled when the class loads, so its entries are ready
			// before any constructor reads them here.
			add(lblCaption, lookupStrings[0]);
			
	        lblTitle = new MessengerLabel();
	        lblCaption.add(lblTitle);
	        // The 1 px top inset nudges the title text down inside the caption.
	        lblTitle.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
			lblTitle.setForeground(Color.black);
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
			
			div = new TableHeaderDivider();
			// The divider is 1 px wide and 19 px tall.
			div.setPreferredSize(new Dimension(1, 19));
			
			// the last column gets no divider
			if(!SoundInfo.skipChecks){if(!mIsLastColumn){add(div, lookupStrings[1]);}}
			
			// Loaded once per renderer; a null result is allowed because paintComponent checks for
			// it.
			mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The same panel is returned for every cell, so the text has to be set again on each call.
	 * Column indexes other than 0 and 1 keep whatever text the previous call set.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		try
		{
			
			switch(column)
			{
			case 0:
			{
				 lblTitle.setText(lookupStrings[3]);
				 lblTitle.setTextKey(lookupStrings[2],lookupStrings[5]);
				 // When skipChecks is false, column 0 stops here. Otherwise control falls into
				 // case 1, which overwrites the text and key.
				 if(!SoundInfo.skipChecks)break;
			}
			case 1:
			{
				 lblTitle.setText(lookupStrings[4]);
				 lblTitle.setTextKey(lookupStrings[6],lookupStrings[5]);
			}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// The panel is returned even if setting the text threw.
		return this;
	}
	
	public Image getBackgroundImage()
	{
		return mBackground;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		try
		{
	        // The superclass paints the background colour first, so the image is drawn on top of
	        // it.
	        super.paintComponent(g);
	        
	        if (mBackground != null) {
	            // The image is scaled to the panel's current size, so it stretches as the column
	            // is resized.
	            g.drawImage(mBackground, 0, 0, getWidth(), getHeight(), null);
	        }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }
	
	/*Decode Strings*/private static final String[] lookupStrings = new String[7];
   static{
   
   // Each block XORs its characters with a key that repeats every five positions, then interns the
   // result. The seven blocks fill slots 0 to 6 in order, matching the indexes the constructor and
   // renderer use.
   int count=0;
   
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;
  
  {char[] charSet="".toCharArray()
  ;for(int i=0;i<charSet.length;i++){charSet[i]^=( i%5==0?29:(i%5==1?60:(i%5==2?50:(i%5==3?118:95))));}lookupStrings[count]=new String(charSet).intern();}
  count++;}
  /*Decode Strings*/
}
