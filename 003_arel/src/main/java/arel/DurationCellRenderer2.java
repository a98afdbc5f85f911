/*
 * Table cell renderer that shows a FileEntry's size field as a clock-style duration and styles the
 * cell from row parity, selection, and the entry's flagged and ready flags. One label instance is
 * restyled for every cell it paints, so each call must reset background, font, foreground and
 * text, and FeatureFlags.altStyle switches the alternate styling. Two date formats are built from
 * patterns held in the strings array, which a static initializer fills at class load before any
 * instance field uses it.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DurationCellRenderer2 extends JLabel implements TableCellRenderer {

	/**
	 * Built from strings[0]; used when the duration has at least one hour, or for every entry in
	 * the alternate style.
	 */
	private Format hourFormat = new SimpleDateFormat(strings[0]);
	/**
	 * Built from strings[1]; used when the duration is under an hour.
	 */
	private Format shortFormat = new SimpleDateFormat(strings[1]);
	/**
	 * One calendar is shared by all cells this renderer paints, since only its time fields are set
	 * and read within a single call.
	 */
	Calendar calendar = Calendar.getInstance();

	public DurationCellRenderer2() {
		try {
			setOpaque(true);
			setFont(Theme.fontPrimary);
			setHorizontalAlignment(LEFT);
			setVerticalAlignment(CENTER);
			setBorder(Theme.cellBorder);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		boolean design = FeatureFlags.altStyle;
		try {
			if (isSelected) {
				setBackground(Theme.SELECTED_ROW_BACKGROUND);
			}
			// in the alternate style the row stripes also override the selection colour
			if (!isSelected || design) {
				// In the alternate style odd rows are set to the odd colour and then immediately
				// overwritten, so every row, selected or not, ends up with EVEN_ROW_BACKGROUND.
				if (row % 2 != 0) {
					setBackground(Theme.ODD_ROW_BACKGROUND);
					if(design) setBackground(Theme.EVEN_ROW_BACKGROUND);
				} else {
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}

			if (value instanceof FileEntry) {
				FileEntry fileEntry = (FileEntry) value;

				// Flagged entries get the primary font and others the secondary font; in the
				// alternate style both get the secondary font.
				if (fileEntry.flagged) {
					setFont(Theme.fontPrimary);
					if(design) setFont(Theme.fontSecondary);
				} else {
					setFont(Theme.fontSecondary);
				}

				// Ready entries are drawn grey and others black; in the alternate style both are
				// black.
				if (fileEntry.ready) {
					setForeground(Color.GRAY);
					if(design) setForeground(Color.BLACK);
				} else {
					setForeground(Color.BLACK);
				}

				// size is treated as milliseconds and truncated to whole seconds, e.g. 3,725,000
				// gives 3725 s, then hours 1, remainder 125, mins 2, secs 5.
				long totalSeconds = fileEntry.size / 1000;

				int hours = (int)totalSeconds / 3600;
				long remainder = totalSeconds - (hours * 3600);
				int mins = (int)remainder / 60;
				remainder = remainder - (mins * 60);
				int secs = (int)remainder;
				// Year, month and day are fixed, so only the hour, minute and second fields carry
				// the duration into the formatted text.
				calendar.set(0, 0, 0, hours, mins, secs);

				// Under an hour the short format is used and the method returns; in the alternate
				// style it falls through and the hour format overwrites the text.
				if (hours == 0) {
					setText(shortFormat.format(calendar.getTime()));
					if(design) ;
					else return this;
				}
				
				setText(hourFormat.format(calendar.getTime()));
			}
		}
		catch(Exception ex) {
			// Any failure is printed and the label is returned with whatever styling was applied
			// so far.
			ex.printStackTrace();
		}

		return this;
	}

	/**
	 * Both format patterns are rebuilt at class load by XORing each character with keyAt of its
	 * index; strings[0] feeds hourFormat and strings[1] shortFormat.
	 */
	private static final String[] strings;
    static {
        String[] temp = new String[2];
        char[] text = "".toCharArray();
        for(int i = 0, len = text.length; i < len; i++)
            text[i] = (char)(text[i] ^ keyAt(i));
        temp[0] = new String(text).intern();
        text = "".toCharArray();
        for(int i = 0, len = text.length; i < len; i++)
            text[i] = (char)(text[i] ^ keyAt(i));
        temp[1] = new String(text).intern();
        strings = temp;
    }

    // repeating five-value XOR key for the encoded strings
    private static int keyAt(int i) {
        switch (i % 5) {
            case 0:
                return 3;
            case 1:
                return 124;
            case 2:
                return 57;
            case 3:
                return 125;
            default:
                return 8;
        }
    }
}
