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

public class MFDateColumn extends JTextArea implements TableCellRenderer,
	AppConfig {
	private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
	private Locale currentLanguage = null;
	private Format dateFormat = null;
	private LanguageManager langServer = LanguageManager.getInstance();
	public MFDateColumn() {
		try {
			applyLanguage();
			setOpaque(true);
			setFont(Theme.DEFAULT_FONT);
			setFocusable(false);
			setBorder(Theme.EMPTY_BORDER);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		try {
			if(!layoutFlag) {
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
			try {
				if(value instanceof MFInfo) {
					String dateText = dateFormat.format(((MFInfo)value).getDate());
					String timeText = timeFormat.format(((MFInfo)value).getDate());
					if(layoutFlag) {
						setForeground(Theme.SELECTED_FOREGROUND);
					} else {
						setText(dateText + "\n" + timeText);
						if(!((MFInfo) value).isFilesDownloaded()) {
							setForeground(Color.BLACK);
						} else {
							setForeground(Theme.SELECTED_FOREGROUND);
						}
					}
				}
			} catch (Exception ex){}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this;
	}
	private static final String[] lookupStrings;
	// decode the obfuscated string table
	static {
		String[] s = new String[4];
		String something = "".intern();
		char __xorChars[] = something.toCharArray();
		for(int i = 0, iEnd = __xorChars.length; i < iEnd; i++) {
			int mask = 0;
			switch(i % 5) {
				case 0: {
					mask = '\u000e';
					break;
				}
				case 1: {
					mask = 'r';
					break;
				}
				case 2: {
					mask = 'o';
					break;
				}
				case 3: {
					mask = '\u0003';
					break;
				}
				default: {
					mask = ' ';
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
					mask = '\u000e';
					break;
				}
				case 1: {
					mask = 'r';
					break;
				}
				case 2: {
					mask = 'o';
					break;
				}
				case 3: {
					mask = '\u0003';
					break;
				}
				default: {
					mask = ' ';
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
					mask = '\u000e';
					break;
				}
				case 1: {
					mask = 'r';
					break;
				}
				case 2: {
					mask = 'o';
					break;
				}
				case 3: {
					mask = '\u0003';
					break;
				}
				default: {
					mask = ' ';
					break;
				}
			}
			__xorChars[i] = (char)(__xorChars[i] ^ mask);
		}
		s[2] = new String(__xorChars).intern();
		something = "".intern();
		__xorChars = something.toCharArray();
		for(int i = 0, iEnd = __xorChars.length; i < iEnd; i++) {
			int mask = 0;
			switch(i % 5) {
				case 0: {
					mask = '\u000e';
					break;
				}
				case 1: {
					mask = 'r';
					break;
				}
				case 2: {
					mask = 'o';
					break;
				}
				case 3: {
					mask = '\u0003';
					break;
				}
				default: {
					mask = ' ';
					break;
				}
			}
			__xorChars[i] = (char)(__xorChars[i] ^ mask);
		}
		s[3] = new String(__xorChars).intern();
		lookupStrings = s;
	}
	public static boolean layoutFlag;
	public String getApplicationKey() {
		return lookupStrings[3];
	}
	public void applyLanguage() {
		try {
			String language  = langServer.translate(lookupStrings[1],
				getApplicationKey());
			if(!layoutFlag && language == null)
				language = lookupStrings[2];
			currentLanguage = new Locale(language, "", "");
			dateFormat = new SimpleDateFormat(lookupStrings[0], currentLanguage);
		} catch (Exception ex) {}
	}
}
