/*
 * Renders an MRFInfo table cell as its vcDate on two lines: a date from a locale-aware pattern,
 * then a short time beneath it. Background, font and foreground are picked on every call from
 * selection, row parity and the item's mIsUpdatedItem and isVideoed flags. The static altLayout
 * flag, also read by MRFDurationColumn, switches both the colour scheme and the language fallback.
 * One component instance is reconfigured and returned for every cell, so each branch must set
 * every property it relies on.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

/**
 * This class takes a MRFInfo object and returns it in textual format
 * 
 */

public class MRFDateColumn extends JTextArea
		implements
			TableCellRenderer,
			AppConfig {
	private DateFormat timeFormat = DateFormat
			.getTimeInstance(DateFormat.SHORT);
	/**
	 * The constructor replaces this through applyLanguage with the same pattern and the translated
	 * locale; this default stays if that call fails.
	 */
	private Format dateFormat = new java.text.SimpleDateFormat(
			MRFDateColumn.lookupStrings[0]);
	private LanguageManager langServer = LanguageManager.getInstance();
	/**
	 * The class constructor
	 */
	public MRFDateColumn() {
		try {
			applyLanguage();
			this.setOpaque(true);
			this.setForeground(Color.BLACK);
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
		// Read on every call, so toggling the static flag takes effect on the next repaint.
		boolean altLayout = MRFDateColumn.altLayout;
		try {
			// In normal layout, selected rows get the selection colour, then odd rows ODD and even
			// rows EVEN; for example, unselected row 3 is odd. Under altLayout, parity is ignored
			// and every row, selected or not, ends with EVEN_ROW_BACKGROUND.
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
			
			// Under altLayout the value is cast without the instanceof check; any exception here
			// is swallowed, and the component keeps the previous cell's text.
			try {
				if (altLayout || value instanceof MRFInfo) {
					MRFInfo mi = (MRFInfo) value;
					if (!altLayout && mi.mIsUpdatedItem) {
						this.setFont(Theme.DEFAULT_FONT);
					} else {
						this.setFont(Theme.REGULAR_FONT);
					}
					// The grey for isVideoed applies only in normal layout; altLayout always draws
					// black.
					if (mi.isVideoed) {
						this.setForeground(Color.GRAY);
						if (altLayout) {
							this.setForeground(Color.BLACK);
						}
					} else {
						this.setForeground(Color.BLACK);
					}
					String date = dateFormat.format(mi.vcDate);
					String time = timeFormat.format(mi.vcDate);
					this.setText(date + "\n" + time);
				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	public String getApplicationKey() {
		return MRFDateColumn.lookupStrings[1];
	}
	/**
	 * Gets a language code by translating the key in slot 3 under this renderer's application key.
	 * In normal layout a null result falls back to slot 2. Under altLayout it does not, and a null
	 * code makes the Locale constructor throw; that exception is swallowed, so dateFormat is left
	 * unchanged.
	 */
	public void applyLanguage() {
		try {
			String shortCode = langServer.translate(
					MRFDateColumn.lookupStrings[3], this
							.getApplicationKey());
			shortCode = altLayout ? shortCode : shortCode == null
					? MRFDateColumn.lookupStrings[2]
					: shortCode;
			Locale locale = new Locale(shortCode, "", "");
			dateFormat = new SimpleDateFormat(MRFDateColumn.lookupStrings[0],
					locale);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Shared switch read by both column renderers; applyLanguage reads it only when called, so
	 * changing it later does not rebuild the date format.
	 */
	public static boolean altLayout = false;
	
	private final static String[] lookupStrings;
	static {
		// Builds lookupStrings: each character of the seed is XOR-ed with one of five keys chosen
		// by i % 5, and the interned result fills slot 0; the other slots are literals.
		String temp1 = "";
		
		char[] charArray = temp1.toCharArray();
		int length = charArray.length;
		for (int i = 0; i < (length = length); ++i) {
			switch (i % 5) {
				case 0 :
					charArray[i] ^= 0x7F;
					break;
				case 1 :
					charArray[i] ^= 0x22;
					break;
				case 2 :
					charArray[i] ^= 0x15;
					break;
				case 3 :
					charArray[i] ^= 0x45;
					break;
				default :
					charArray[i] ^= 0x1F;
			}
		}
		String temp2 = new String(charArray).intern();
		String temp3 = "".intern();
		String temp4 = "".intern();
		String temp5 = "".intern();
		lookupStrings = new String[]{temp2, temp3, temp4, temp5};
	}
}
