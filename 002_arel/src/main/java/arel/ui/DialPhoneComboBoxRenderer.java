/*
 * Renders each combo box list entry as one panel holding a text label and a 20-pixel icon label,
 * placed by BorderLayout with constraints taken from lookupStrings. getListCellRendererComponent
 * sets the background and text color from the selection state and copies the text and hover icon
 * of RosterItem values. paint then lays the two labels out by hand for the current size before
 * painting. The same instance is returned for every cell, so what is set for one cell stays until
 * a later cell overwrites it.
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

/**
 * Combo box renderer that shows an icon beside the item text and highlights
 * the selected item.
 */
class DialPhoneComboBoxRenderer extends BasicComboBoxRenderer {
	/**
	 * Shared by all instances and used as the selected row background instead of the list's own
	 * selection background, while the selected text color still comes from the list.
	 */
	private static Color selectedBackground = new Color(56, 117, 215);
	private JLabel mTextLabel = null;
	private JLabel mImageLabel = null;
	
	/**
	 * Reused by paint for the text label's preferred size, so each paint changes this one object
	 * instead of allocating a new one.
	 */
	private Dimension mListRendererSize = new Dimension(100, 20);
	
	public DialPhoneComboBoxRenderer() {
		super();
		
		try {
			setLayout(new BorderLayout());
			mTextLabel = new JLabel();
			mTextLabel.setFont(Theme.defaultFont);
			mTextLabel.setBorder(BorderFactory.createEmptyBorder(0,1,0,2));
			// lookupStrings is declared further down, but as a static field it is filled when the
			// class loads, before any constructor runs.
			add(mTextLabel, lookupStrings[0]);
			
			mImageLabel = new JLabel();
			mImageLabel.setPreferredSize(new Dimension(20, 20));
			add(mImageLabel, lookupStrings[1]);
		} catch (Exception ex) {
		
		}
	}
	
	
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		
		
		try {
			if (isSelected) {
				setBackground(selectedBackground);
				mTextLabel.setForeground(list.getSelectionForeground());
			} else {
				setBackground(Color.WHITE);
				mTextLabel.setForeground(Color.BLACK);
			}
			// Values that are not RosterItem leave both labels with the text and icon of the
			// previous cell drawn by this renderer.
			if (value instanceof RosterItem) {
				RosterItem item = (RosterItem) value;
				mTextLabel.setText(item.displayText);
				mImageLabel.setIcon(item.hoverIcon);
			
			} 
					
			
			
		} catch (Exception ex) {
			
		}
		
		return this;
	}



	@Override
	public void paint(Graphics g) {
		try {
			
			int w = getWidth();
			int h = getHeight();
			// With a visible icon and width 150, the icon gets x 0 to 20 and the text label gets x
			// 20 with width 130; without it the text label takes the full width.
			if (mImageLabel.isVisible()) {
				w -= 20;
				mListRendererSize.width = w;
				mListRendererSize.height = h;
				mTextLabel.setPreferredSize(mListRendererSize);
				mTextLabel.setBounds(20, 0, w, h);
				mImageLabel.setBounds(0, 0, 20, h);
			} else {
				mListRendererSize.width = w;
				mListRendererSize.height = h;
				mTextLabel.setPreferredSize(mListRendererSize);
				mTextLabel.setBounds(0, 0, w, h);
			}
			// Children are painted at the bounds set just above.
			super.paint(g);
		} catch (Exception ex) {
			
		}
	}



	@Override
	protected void finalize() throws Throwable {
		try {
			
			// close runs inside try so super.finalize still runs from the finally block if close
			// throws.
			close();
		} finally {
			super.finalize();
		}
	}

	
	protected void close() {
		try {
			
			mTextLabel = null;
			mImageLabel = null;
			mListRendererSize = null;
		} catch (Exception ex) {
		}
	}

	
	// layout constraints for the text and image labels
	private static final String[] lookupStrings = { decode(""), decode("") };

	// reverses the XOR masking of a stored string
	private static String decode(String encoded) {
		char decrypted[] = encoded.toCharArray();
		for (int i = 0, decrLen = decrypted.length; i < decrLen; i++) {
			// The key cycles with the index modulo 5, e.g. index 7 gives 7 % 5 = 2 and is XORed
			// with 74; applying the same keys twice returns the input.
			switch (i % 5) {
			case 0:
				decrypted[i] ^= 9;
				break;
			case 1:
				decrypted[i] ^= 122;
				break;
			case 2:
				decrypted[i] ^= 74;
				break;
			case 3:
				decrypted[i] ^= 114;
				break;
			default:
				decrypted[i] ^= 62;
				break;
			}
		}
		return new String(decrypted).intern();
	}
}
