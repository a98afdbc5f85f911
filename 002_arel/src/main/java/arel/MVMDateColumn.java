/*
 * Renders a message's date and time as two lines of text in a table cell. The constructor creates
 * a short time format and then calls applyLanguage. applyLanguage builds a date format for the
 * language that LanguageManager returns under this renderer's application key. Each render call
 * colours the row, picks the font and colour from the MVMInfo cell value's read and enabled state,
 * and writes the date above the time. applyLanguage can be called again later to rebuild the date
 * format for another language.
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

public class MVMDateColumn extends JTextArea implements TableCellRenderer,
		AppConfig {
	/**
	 * Style 3 is DateFormat.SHORT, so times show as hours and minutes in the default locale.
	 */
	private DateFormat timeFormat = null;
	private Locale currentLanguage = null;
	/**
	 * Stays null until applyLanguage succeeds; while it is null, format throws inside the inner
	 * try, and the cell keeps its previous text.
	 */
	private Format dateFormat = null;
	private LanguageManager langServer = null;

	public MVMDateColumn() {
		timeFormat = DateFormat.getTimeInstance(3);
		currentLanguage = null;
		dateFormat = null;
		langServer = LanguageManager.getInstance();
		try {
			applyLanguage();
			setOpaque(true);
			setForeground(Color.BLACK);
			setBorder(Theme.EmptyBorder);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		boolean showAlternateColors = MVMContactColumn.renderMode == 0;

		try {
			int num = isSelected ? 1 : 0;
			label0: {
				if (showAlternateColors) {
					if (num != 0) {
						setBackground(Theme.SELECTED_ROW_BACKGROUND);
						break label0;
					}
					num = row % 2;
				}
				if (num != 0) {
					setBackground(Theme.ODD_ROW_BACKGROUND);
					if (!showAlternateColors) {
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				} else {
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}
			try {
				// In mode 0, null or any non-MVMInfo value returns with only the background
				// updated.
				if (showAlternateColors && !(value instanceof MVMInfo)) {
					return this;
				}
				MVMInfo info = (MVMInfo) value;
				if (showAlternateColors) {
					// In mode 0, unopened messages use the unread font and opened ones the default
					// font.
					if (!info.isOpenedMessage()) {
						setFont(Theme.UNREAD_FONT);
					} else {
						setFont(Theme.DEFAULT_FONT);
					}
				} else {
					setFont(Theme.UNREAD_FONT);
				}
				if (info.isEnabled) {
					setForeground(Color.BLACK);
					if (!showAlternateColors) {
						setForeground(Color.GRAY);
					}
				} else {
					setForeground(Color.GRAY);
				}
				// Both lines come from the same getDate value, and JTextArea shows the "\n" as a
				// line break.
				String sDate = dateFormat.format(info.getDate());
				String sTime = timeFormat.format(info.getDate());
				java.lang.String sDisplay = sDate + "\n" + sTime;
				setText(sDisplay);
			} catch (Exception exception) {
			}
			return this;
		} catch (Exception exception) {
			exception.printStackTrace();
			return this;
		}
	}

	/**
	 * Passed with strings[2] to LanguageManager.translate to look up this renderer's language
	 * setting.
	 */
	public java.lang.String getApplicationKey() {
		return strings[3];
	}

	public void applyLanguage() {
		try {
			java.lang.String lang;
			// In mode 0, a null translation falls back to strings[1] before the Locale is built.
			lang = langServer.translate(strings[2], getApplicationKey());
			if (MVMContactColumn.renderMode == 0)
				if (lang == null)
					lang = strings[1];
			// Only the language part is set; country and variant are empty.
			currentLanguage = new Locale(lang, "", "");
			dateFormat = new SimpleDateFormat(strings[0], currentLanguage);
		} catch (Exception exception) {
		}
	}

	private static final java.lang.String strings[];

	// decodes the obfuscated string table
	static {
		java.lang.String[] sDecodedstrings = new String[4];
		char[] chars = "".toCharArray();
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s = new String(chars).intern();
		sDecodedstrings[0] = s;
		chars = "".toCharArray();
		length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s1 = new String(chars).intern();
		sDecodedstrings[1] = s1;
		chars = "".toCharArray();
		length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s2 = new String(chars).intern();
		sDecodedstrings[2] = s2;
		chars = "".toCharArray();
		length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s3 = new String(chars).intern();
		sDecodedstrings[3] = s3;
		strings = sDecodedstrings;
	}

	/**
	 * Like the matching method in MVMContactColumn, the value repeats every five indices, so index
	 * 5 gets the same value as index 0.
	 */
	private static int stringKey(int i) {
		switch (i % 5) {
		case 0:
			return 118;
		case 1:
			return 37;
		case 2:
			return 97;
		case 3:
			return 78;
		default:
			return 92;
		}
	}
}
