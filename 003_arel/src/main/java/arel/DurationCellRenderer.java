/*
 * Renders a table cell holding a millisecond count as a clock-style duration, with striped row
 * backgrounds and a lighter font for disabled rows. Every call reuses this one label, the two
 * formats and one Calendar, so state carries from cell to cell and nothing is locked. A debug flag
 * changes the colours and fonts and blanks the text.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class DurationCellRenderer extends JLabel implements TableCellRenderer {

    /**
     * Pattern for durations of one hour or more, and for every parsed duration in debug mode.
     */
    private Format longFormat = new SimpleDateFormat(strings[0]);

    /**
     * Pattern for durations under one hour outside debug mode.
     */
    private Format shortFormat = new SimpleDateFormat(strings[1]);

    /**
     * Shared across cells; only its time fields are set before each format.
     */
    private Calendar calendar = Calendar.getInstance();

    public DurationCellRenderer() {
        try {

            setOpaque(true);
            setFont(Theme.REGULAR_FONT);
            setHorizontalAlignment(SwingConstants.LEFT);
            setVerticalAlignment(SwingConstants.CENTER);
            setBorder(Theme.defaultBorder);
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // Read once so the whole cell is painted under one value of the flag.
        boolean debug = DebugFlags.debug;

        try {

            if (isSelected) {

                setBackground(Theme.SELECTED_ROW_BACKGROUND);
            }

            // In debug mode a selected row still gets the striped background
            if (!isSelected || debug) {

                // Odd rows get the stripe colour and even rows the plain background; in debug mode
                // odd rows are set back to plain, so no stripe shows.
                if ((row % 2) != 0) {

                    setBackground(Theme.ODD_ROW_BACKGROUND);

                    if (debug) {

                        setBackground(Theme.background);
                    }
                }
                else {

                    setBackground(Theme.background);
                }
            }

            // The font changes only for RowState values; any other value keeps whatever font the
            // previous cell left on this shared label.
            if (value instanceof RowState) {

                if (((RowState)value).isEnabled()) {

                    setFont(Theme.REGULAR_FONT);

                    if (debug) {

                        setFont(Theme.lightFont);
                    }
                }
                else {

                    setFont(Theme.lightFont);
                }
            }

            boolean parseSucceeded = false;
            long durationSeconds = 0L;

            try {

                // A null or non-numeric value throws here and is handled like an unparsable one,
                // which leaves the text empty.
                durationSeconds = Long.parseLong(value.toString());

                // Milliseconds become whole seconds by truncation, e.g. 3725999 becomes 3725.
                durationSeconds = (durationSeconds / 1000L);

                parseSucceeded = true;
            }
            catch (Exception e) {

                parseSucceeded = false;
            }

            if (parseSucceeded) {

                // Trace: 3725 seconds gives 1 hour with 125 left, then 2 minutes, then 5 seconds.
                // The cast narrows the seconds to int before dividing, so counts beyond int range
                // wrap.
                int durationHours = (int)durationSeconds / 3600;

                durationSeconds = (durationSeconds - (durationHours * 3600));

                int durationMinutes = (int)durationSeconds / 60;

                durationSeconds = (durationSeconds - (durationMinutes * 60));

                int seconds = (int)durationSeconds;

                // Only the time fields matter here; the date part is a fixed placeholder, and the
                // lenient Calendar carries 24 or more hours into that date.
                calendar.set(0, 0, 0, durationHours, durationMinutes, seconds);

                if (durationHours == 0) {

                    setText(shortFormat.format(calendar.getTime()));

                    if (debug) {

                        setText(longFormat.format(calendar.getTime()));
                    }
                }
                else {

                    setText(longFormat.format(calendar.getTime()));
                }

                // Outside debug mode a parsed value returns here; in debug mode control falls
                // through and the text is blanked.
                if (!debug) {

                    return this;
                }
            }

            // Reached for unparsable values and for every value in debug mode.
            setText("");

            return this;
        }
        catch (Exception e) {

            e.printStackTrace();
        }

        return this;
    }

    /**
     * Format patterns filled once at class load: index 0 is the long pattern, index 1 the short
     * one.
     */
    private static final String[] strings;

    static {
        String[] strs = new String[2];

        strs[0] = decode("");
        strs[1] = decode("");

        strings = strs;
    }

    // Reverses the XOR encoding of the stored string constants
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters and is picked by the position modulo 5.
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal results share one String instance.
        return new String(chars).intern();
    }
}
