/*
 * Renders a table cell as a panel with a name label and a framed 36x30 image box for an MFInfo
 * value. getTableCellRendererComponent picks the row background, shortens the user name to fit
 * column 1 through getStringByWidth, stores it on the MFInfo, and saves the user's image into
 * contactImage. The image label's paintComponent reads that field later, so each paint shows the
 * image from the latest render call. The shared static MFDateColumn.layoutFlag switches both
 * methods: when set, no image or frame is painted and the label text is not updated.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MFContactColumn extends JPanel implements
		TableCellRenderer, ColumnMarker {
	private JLabel lblName = null;
	private JLabel lblImage = null;
	/**
	 * Written by each render call and read at paint time, so all cells share whatever image was
	 * set last.
	 */
	private Image contactImage = null;
	public MFContactColumn() {
		super(new BorderLayout());
		try {
			setOpaque(true);
			setBorder(Theme.CONTACT_CELL_BORDER);
			setFocusable(false);
			
			lblName = new JLabel();
			// lookupStrings is filled by the static initializer at class load, before any
			// constructor runs; entries 1 and 2 are the layout constraints for the two labels.
			add(lblName, lookupStrings[1]);
			lblName.setFont(Theme.DEFAULT_FONT);
			lblName.setVerticalAlignment(SwingConstants.CENTER);
			lblName.setBorder(Theme.NAME_LABEL_BORDER);
			lblName.setForeground(Color.BLACK);
			
			lblImage = new JLabel() { 
				public void paintComponent(Graphics g) {
					try {
						int w = getWidth();
						int h = getHeight();
						// Centers the 36x30 box, e.g. a 50x40 label gives x=7, y=5.
						int x = (w - 36) / 2;
						int y = (h - 30) / 2;
						if(!MFDateColumn.layoutFlag) {
							if(contactImage != null) {
								// The image is scaled into the box, and the frame is drawn whether
								// or not an image exists.
								g.drawImage(contactImage, x,y,36, 30, null);
							}
							g.setColor(Theme.IMAGE_FRAME_COLOR);
							g.drawRect(x,y,36, 30);
						}
					} catch (Exception ex) {
						// ignore
					}
				}
			};
			// The preferred size makes the layout reserve 36x30 pixels for the image.
			lblImage.setPreferredSize(new Dimension(36, 30));
			lblImage.setSize(36, 30);
			add(lblImage, lookupStrings[2]);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		try {
			if(!MFDateColumn.layoutFlag) {
				// Selection wins over striping; otherwise odd rows such as row 3 get the odd
				// background.
				if(isSelected)
					setBackground(Theme.SELECTED_ROW_BACKGROUND);
				else if(row%2 != 0)
					setBackground(Theme.ODD_ROW_BACKGROUND);
				else
					setBackground(Theme.EVEN_ROW_BACKGROUND);
			} else {
				if(isSelected)
					setBackground(Theme.ODD_ROW_BACKGROUND);
				setBackground(Theme.EVEN_ROW_BACKGROUND);
			}
			// In normal mode a non-MFInfo value only updates the background, and the previous text
			// and image stay in place.
			if(!MFDateColumn.layoutFlag && !(value instanceof MFInfo))
				return this;
			MFInfo info = (MFInfo)value;
			// The budget is column 1's preferred width minus 48, so 200 gives 152 pixels, and the
			// result is written back onto the model object.
			info.mDisplayName = getStringByWidth(info.getUserName(),
			table.getColumnModel().getColumn(1).getPreferredWidth() - 48,
			lblName.getFontMetrics(lblName.getFont()));
			if(MFDateColumn.layoutFlag) {
				lblName.setForeground(Theme.SELECTED_FOREGROUND);
			} else {
				lblName.setText(info.mDisplayName);
				if(!((MFInfo) value).isFilesDownloaded()) {
					lblName.setForeground(Color.BLACK);
				} else {
					lblName.setForeground(Theme.SELECTED_FOREGROUND);
				}
			}
			contactImage = ((MFInfo)value).getUserImage();
		} catch (Exception ex) {
			// Failures are printed, and the panel is still returned.
			ex.printStackTrace();
		}
		return this;
    }
	/**
	 * Entry 0 is the suffix that getStringByWidth appends when it cuts text.
	 */
	private static final String[] lookupStrings;
	// decode the obfuscated string table
	static {
		String[] s = new String[3];
		String something = "".intern();
		char __xorChars[] = something.toCharArray();
		// Each char is XORed with a mask chosen by its index modulo 5, so index 7 uses the case-2
		// mask.
		for(int i = 0, iEnd = __xorChars.length; i < iEnd; i++) {
			int mask = 0;
			switch(i % 5) {
				case 0: {
					mask = '*';
					break;
				}
				case 1: {
					mask = 'E';
					break;
				}
				case 2: {
					mask = 'q';
					break;
				}
				case 3: {
					mask = 'F';
					break;
				}
				default: {
					mask = '_';
					break;
				}
			}
			__xorChars[i] = (char)(__xorChars[i] ^ mask);
		}
		s[0] = new String(__xorChars).intern();
		something = "".intern();
		__xorChars = something.toCharArray();
		for(int i = 0, iEnd = __xorChars.length; i < iEnd; i++) {
			int mask = 0;
			switch(i % 5) {
				case 0: {
					mask = '*';
					break;
				}
				case 1: {
					mask = 'E';
					break;
				}
				case 2: {
					mask = 'q';
					break;
				}
				case 3: {
					mask = 'F';
					break;
				}
				default: {
					mask = '_';
					break;
				}
			}
			__xorChars[i] = (char)(__xorChars[i] ^ mask);
		}
		s[1] = new String(__xorChars).intern();
		something = "".intern();
		__xorChars = something.toCharArray();
		for(int i = 0, iEnd = __xorChars.length; i < iEnd; i++) {
			int mask = 0;
			switch(i % 5) {
				case 0: {
					mask = '*';
					break;
				}
				case 1: {
					mask = 'E';
					break;
				}
				case 2: {
					mask = 'q';
					break;
				}
				case 3: {
					mask = 'F';
					break;
				}
				default: {
					mask = '_';
					break;
				}
			}
			__xorChars[i] = (char)(__xorChars[i] ^ mask);
		}
		s[2] = new String(__xorChars).intern();
		lookupStrings = s;
	}

/**
 * Returns the text if it fits; otherwise it cuts four characters and appends the suffix, repeating
 * while the text is still too wide and longer than four characters.
 */
private String getStringByWidth(String str, int width, FontMetrics metrics) {
	    try {
	      int measuredWidth = metrics.stringWidth(str);
	      if(MFDateColumn.layoutFlag) {
	          // shorten at most once
	          if (measuredWidth <= width || metrics.stringWidth(str) <= width)
	              return str;
	          // If the text has fewer than four characters, substring throws, the exception is
	          // swallowed, and the unchanged text is returned.
	          str = str.substring(0, str.length() - 4) + lookupStrings[0];
	          return str;
	      }
	      if(measuredWidth <= width)
	          return str;
	      // drop four characters and append the suffix until the text fits
	      while (str.length() > 4 && metrics.stringWidth(str) > width) {
	          str = str.substring(0, str.length() - 4) + lookupStrings[0];
	      }
	    } catch (Exception ex) {
	    }
	    // On an exception, the latest shortened value is returned.
	    return str;
	  }
}
