/*
 * Renders an MRFInfo's vcDuration, treated as seconds, as a minutes-and-seconds label in a table
 * column. It uses the same background, font and foreground rules as MRFDateColumn, driven by that
 * class's static altLayout flag. The label text is built from the duration with integer
 * arithmetic. One label instance is reconfigured and returned for every cell.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

/**
 * This class takes a MRFInfo object and returns its minutes and seconds in text
 * 
 */

public class MRFDurationColumn extends JLabel implements TableCellRenderer {
	/**
	 * The static initializer runs before any instance exists, so lookupStrings is already filled
	 * when these formatters are built.
	 */
	private Format formatter = new SimpleDateFormat(
			MRFDurationColumn.lookupStrings[0]);
	private Format shortFormatter = new SimpleDateFormat(
			MRFDurationColumn.lookupStrings[1]);
	Calendar calendar = Calendar.getInstance();
	/**
	 * The class constructor
	 */
	public MRFDurationColumn() {
		try {
			this.setOpaque(true);
			this.setFont(Theme.DEFAULT_FONT);
			this.setHorizontalAlignment(SwingConstants.LEFT);
			this.setVerticalAlignment(SwingConstants.CENTER);
			this.setBorder(Theme.EMPTY_BORDER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * This is the method that is called when the renderer wants to draw the column cell
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		// The layout switch lives on MRFDateColumn, so both columns change scheme together.
		boolean altLayout = MRFDateColumn.altLayout;
		try {
			if (!altLayout && isSelected) {
				this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
			} else if (altLayout ? isSelected : row % 2 != 0) {
				this.setBackground(Theme.ODD_ROW_BACKGROUND);
				if (altLayout) {
					this.setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			} else {
				this.setBackground(Theme.EVEN_ROW_BACKGROUND);
			}
			
			// Under altLayout the value is cast without a type check; a failed cast lands in the
			// outer catch and is printed, and the previous text is left in place.
			if (altLayout || value instanceof MRFInfo) {
				MRFInfo mi = (MRFInfo) value;
				if (!altLayout && mi.mIsUpdatedItem) {
					this.setFont(Theme.DEFAULT_FONT);
				} else {
					this.setFont(Theme.REGULAR_FONT);
				}
				if (mi.isVideoed) {
					this.setForeground(Color.GRAY);
					if (altLayout) {
						this.setForeground(Color.BLACK);
					}
				} else {
					this.setForeground(Color.BLACK);
				}
				long totalDuration = mi.vcDuration;
				// The cast binds before the division, so the long is narrowed first; for example,
				// 125 gives minutes 2 and seconds 125 - 120 = 5.
				int minutes = (int) totalDuration / 60;
				int seconds = (int) (totalDuration - (minutes * 60));
				String minutesStr = String.valueOf(minutes);
				String secondsStr;
				// In normal layout, a single-digit part gets a fixed literal prefix, for example
				// the 5 seconds from a duration of 125.
				if (!altLayout) {
					if (minutesStr.length() == 1) {
						minutesStr = "" + (minutesStr);
					}
					secondsStr = String.valueOf(seconds);
					if (secondsStr.length() == 1) {
						secondsStr = "" + (secondsStr);
					}
				} else {
					// Under altLayout the seconds part becomes the digit count of the minutes, so
					// 125 gives minutes "2" and secondsStr "1".
					secondsStr = String.valueOf(minutesStr.length());
				}
				
				// Joins minutes and seconds with fixed literal pieces around them.
				this.setText("" + (minutesStr) + "" + (secondsStr) + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	private final static String[] lookupStrings;
	static {
		// Builds lookupStrings the same way MRFDateColumn does: each character is XOR-ed with a
		// key chosen by i % 5, and the interned result fills slot 0; slot 1 is a literal.
		String temp1 = "".intern();
		
		char[] charArray = temp1.toCharArray();
		int length = charArray.length;
		for (int i = 0; i < (length = length); ++i) {
			switch (i % 5) {
				case 0 :
					charArray[i] ^= 0x19;
					break;
				case 1 :
					charArray[i] ^= 0x2F;
					break;
				case 2 :
					charArray[i] ^= 0xC;
					break;
				case 3 :
					charArray[i] ^= 0x5C;
					break;
				default :
					charArray[i] ^= 0x4;
			}
		}
		String temp2 = new String(charArray).intern();
		String temp3 = "".intern();
		lookupStrings = new String[]{temp2, temp3};
	}
}
