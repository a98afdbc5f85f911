/*
 * Renders each list cell as an 18-pixel icon label on the left and a text label filling the rest,
 * filled from a RosterItem's icon and displayText. getListCellRendererComponent sets the colours
 * and content. paint() then lays the two labels out by hand from the current size before painting.
 * Selected cells get a fixed blue background unless RDialog.sStateFlag is non-zero, in which case
 * they look like unselected ones.
 */
package arel.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

class RPhoneTypeComboBoxRenderer extends BasicComboBoxRenderer {

	private JLabel mTextLabel = null;
	private JLabel mImageLabel = null;
	private static Color selectedBackground = new Color(56, 117, 215);
	/**
	 * One Dimension is reused as the text label's preferred size on every paint instead of
	 * allocating a new one.
	 */
	private Dimension mListRendererSize = new Dimension(100, 20);
	private static final String lookupStrings[] = {decodeString("".toCharArray()),decodeString("".toCharArray())};

	
	public RPhoneTypeComboBoxRenderer() {
		super();
		try {
			setLayout(new BorderLayout());
			
			mTextLabel = new JLabel();
			mTextLabel.setFont(Theme.LIST_CELL_FONT);
			mTextLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 2));
			
			// The labels are added under constraint strings from lookupStrings, but paint() sets
			// their bounds directly.
			add(mTextLabel, lookupStrings[0]);
			
			mImageLabel = new JLabel();
			mImageLabel.setPreferredSize(new Dimension(18, 20));
			
			add(mImageLabel, lookupStrings[1]);
			
			} catch (Exception ze) {
		}
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
				
		int sflag = RDialog.sStateFlag;
		try {
			if(isSelected) {
				setBackground(selectedBackground);
				mTextLabel.setForeground(list.getSelectionForeground());
				// A non-zero flag replaces the selection colours with the black-on-white of
				// unselected cells.
				if (sflag != 0) {
					setBackground(Color.WHITE);
					mTextLabel.setForeground(Color.BLACK);
				}
				
			}else {
				setBackground(Color.WHITE);
				mTextLabel.setForeground(Color.BLACK);
			}
			// A null or non-RosterItem value leaves the labels showing the previous cell's text
			// and icon. With a zero flag this happens through the early return, and otherwise
			// through the caught exception.
			if (sflag == 0 && !(value instanceof RosterItem))
				return this;
			RosterItem itemInfo = (RosterItem) value;
			mTextLabel.setText(itemInfo.displayText);
			mImageLabel.setIcon(itemInfo.icon);
		}
		catch (Exception ze) {
		}
		return this;
	}
	
	@Override
	public void paint(Graphics g) {
		
		int sflag = RDialog.sStateFlag;
		int width = 0, height = 0;
		try {
			width = getWidth();
			height = getHeight();
			// Every branch breaks, so the loop body runs once. With a zero flag and a visible
			// icon, a 120x20 cell puts the icon at x 0 to 18 and gives the text 102 pixels
			// starting at x=18. A hidden icon lets the text take the full width. A non-zero flag
			// only resizes the icon label to cover the cell.
			do {
				if (sflag != 0) {
					mImageLabel.setBounds(0, 0, width, height);
					break;
				}
				if (mImageLabel.isVisible() || sflag != 0) {
					
					width = width - 18;
					
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mTextLabel.setBounds(18, 0, width, height);
					mImageLabel.setBounds(0, 0, 18, height);
					
					break;
				}else {
					
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mTextLabel.setBounds(0, 0, width, height);
					break;
				}
			} while (sflag == 0);
			
			super.paint(g);
		}catch (Exception ze) {
		}
	}
	
	
	@Override
	protected void finalize() throws Throwable {
		try {
			this.close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			// Drops the field references only; both labels stay added as children of the renderer.
			mTextLabel =  null;
			mImageLabel = null;
			mListRendererSize = null;
		} catch (Exception ze) {
		}
	}
	
	/**
	 * XORs each character with a key that cycles through 83, 83, 46, 96 and 74 by position,
	 * changing the passed array in place, then interns the result.
	 */
	private static String decodeString(char c[]) {
		for (int i = 0, iMax = c.length; i < iMax; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 83;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 46;
					break;
				case 3:
					key = 96;
					break;
				default:
					key = 74;
					break;
			}
			c[i] = (char)(c[i] ^ key);
		}
		return new String(c).intern();
	}

}
