/*
 * Renders a table cell as a two-line text area holding a MediaItem's date and time, with striped
 * row backgrounds and a separate font for disabled items. The date pattern and its locale come
 * from LocaleSettings and are rebuilt by loadLocale, which runs in the constructor and again on
 * each onClosed callback. The time line always uses the default locale's short style. The four
 * lookup strings are unmasked once when the class loads.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

public class TimeCellRenderer2 extends JTextArea implements TableCellRenderer, LocaleObserver {
    /**
     * Built once for the default locale; loadLocale leaves it unchanged.
     */
    private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    Locale loc = null;
    Format df = null;
    private LocaleSettings prefs = LocaleSettings.getInstance();
    /**
     * Index 0 is the section key, 1 the fallback language, 2 the date pattern and 3 the key looked
     * up in that section.
     */
    private static final String[] strings = {
            decode(""),      // 0
            decode(""),     // 1
            decode(""),  // 2
            decode("")  // 3
    };

    // Strings are stored XOR-masked with a repeating five-value key
    //
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // i % 5 picks the mask, so index 5 reuses the first value.
            switch (i % 5) {
                case 0:
                    mask = 40;
                    break;
                case 1:
                    mask = 2;
                    break;
                case 2:
                    mask = 97;
                    break;
                case 3:
                    mask = 27;
                    break;
                default:
                    mask = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    // Constructor
    //
    public TimeCellRenderer2() {
        super();
        try {
            // Runs first so df exists before any cell is painted; if it fails, df stays null and
            // date cells keep their previous text.
            loadLocale();
            setOpaque(true);
            setFont(Theme.defaultFont);
            setBorder(Theme.cellBorder);
        }
        catch (Exception e) {e.printStackTrace();}
    }
    // Show the item's date and time on two lines
    //
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        boolean d = Config5.altMode;

        try {

            // Unselected rows alternate: row 3 (3 % 2 = 1) gets the odd color and row 4 the even
            // one.
            if(isSelected)
                this.setBackground( Theme.SELECTED_ROW_BACKGROUND );
            if(!isSelected || d) {
                if((row % 2) != 0){
                    this.setBackground(Theme.ODD_ROW_BACKGROUND);
                    if(d)
                        this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
                else
                    this.setBackground(Theme.EVEN_ROW_BACKGROUND);
            }

            try {
                if(value instanceof MediaItem) {
                    MediaItem j = (MediaItem) value;

                    if(j.isEnabled()) {
                        this.setFont(Theme.defaultFont);
                        if(d)
                            this.setFont(Theme.disabledFont);
                    }
                    else
                        this.setFont(Theme.disabledFont);

                    // A formatting error, such as a null df or date, is swallowed and the cell
                    // keeps its last text, because this one component is returned for every cell.
                    String date = df.format(j.date);
                    String time =  timeFormat.format(j.date);
                    this.setText(date + '\n' + time);
                }
            }
            catch(Exception excep) {}

            return this;
        }
        catch(Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    /** LocaleObserver: the renderer's section of the language table. */
    public String getLabel() {
        return getPrefsKey();
    }

    /** LocaleObserver: the texts are taken again. */
    public void onClosed() {
        loadLocale();
    }

    public String getPrefsKey() {
        return strings[0];
    }

    public void loadLocale() {
        try {
            // A missing entry falls back to strings[1], which is used as the language with no
            // country or variant; an exception keeps the previous loc and df.
            String loc_result = prefs.lookup(strings[3], getPrefsKey());
            if(loc_result == null)
                loc_result = strings[1];
            loc = new Locale(loc_result, "", "");

            df = new SimpleDateFormat(strings[2], loc);
        }
        catch (Exception e) {}
    }

}
