/*
 * Renders one table cell as a JLabel that holds two child labels: one shows a file name, and the
 * other shows a size or status text taken from an MRFInfo row value. Each call to
 * getTableCellRendererComponent sets the row background from selection and row parity, then picks
 * font and text colour from flags on the MRFInfo. It also shortens the name to fit column 1 and
 * chooses the second label's text from vcType, the error flag and the queued flag. The overridden
 * setFont, setForeground and setBackground pass each style on to both child labels once they
 * exist. The constructor calls applyLanguage once to fetch the localized queued and error texts,
 * with fallbacks from the static string table.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MFRFileColumn extends JLabel implements TableCellRenderer, AppConfig {
	
	/**
	 * Singleton used by applyLanguage for every translation lookup.
	 */
	private LanguageManager langAppServer = LanguageManager.getInstance();
	
	/**
	 * Set by applyLanguage; they stay empty only if that lookup throws before assigning them.
	 */
	private String mQueued = "";
	private String mError = "";	
	
	/**
	 * Created in the constructor after the first setForeground call, so both are null while that
	 * call runs.
	 */
	private JLabel labelName = null;
	private JLabel labelSize = null;
	
	/**
	 * Filled once by the static block; entry 0 is the application key, 1 and 2 are layout
	 * constraints, 3 and 4 are translation keys, 5 and 6 are fallback texts and 7 is the
	 * truncation suffix.
	 */
	private static final String[] strings;
	
	// Decodes the XOR-encoded string table
	static {
		String[] decoded = new String[8];
		char[] chars = "".toCharArray();
		int length = chars.length;

		// Each char is XORed with one of five keys chosen by index modulo 5, so the key pattern
		// repeats every five characters; the same loop is repeated for all eight entries.
		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[0] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[1] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[2] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[3] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[4] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[5] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[6] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		length = chars.length;

		for (int index = 0; length > index; index++) {
			char current = chars[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 4;
			}
			chars[index] = (char) (current ^ key);
		}
		decoded[7] = (new String(chars)).intern();
		
		strings = decoded;
	}
	
	public MFRFileColumn() {
		super();
		
		try {
			// Runs before any rendering so that mQueued and mError are ready; failures are caught
			// inside applyLanguage.
			applyLanguage();
			
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.LEFT);
			setVerticalAlignment(SwingConstants.CENTER);
			// This goes through the overridden setForeground while both child labels are still
			// null, which is why that override checks for null.
			setForeground(Color.black);
			setBorder(Theme.EMPTY_BORDER);
			
			// The 2-pixel vertical gap separates the two child labels added below.
			setLayout(new BorderLayout(0, 2));
			
			labelName = new JLabel();
			// Each child label is opaque so the row colour set through setBackground also paints
			// behind its text.
			labelName.setOpaque(true);
			// strings[1] and strings[2] are used as BorderLayout constraints that place the name
			// and size labels.
			add(labelName, strings[1]);
			
			labelSize = new JLabel();
			labelSize.setOpaque(true);
			add(labelSize, strings[2]);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public Component getTableCellRendererComponent(JTable table, Object obj, boolean selected, boolean focused, int row, int column) {
		try {
			
			// Selection takes priority over striping; otherwise row 3 gives 3 % 2 = 1 and the odd
			// background, while row 4 gets the even one.
			if (selected) {
				setBackground(Theme.SELECTED_ROW_BACKGROUND);
			} else if ((row % 2) != 0) {
				setBackground(Theme.ODD_ROW_BACKGROUND);
			} else {
				setBackground(Theme.EVEN_ROW_BACKGROUND);
			}
			
			try {
				
				// A non-MRFInfo value, including null, gets the new background but keeps the texts
				// from the previous render.
				if (!(obj instanceof MRFInfo)) {
					return this;
				}
				
				MRFInfo mrfInfo = (MRFInfo) obj;
				
				if (mrfInfo.mIsUpdatedItem) {
					setFont(Theme.DEFAULT_FONT);
				} else {
					setFont(Theme.NORMAL_FONT);
				}
				
				if (mrfInfo.isVideoed) {
					setForeground(Color.gray);
				} else {
					setForeground(Color.black);
				}
				
				String recFile = mrfInfo.mFileName;
				if (recFile != null) {
					// The width budget is column 1's preferred width minus 10 pixels, measured
					// with the font chosen just above; a preferred width of 200 leaves 190 pixels
					// for the name.
					recFile = getStringByWidth(recFile, table.getColumnModel().getColumn(1).getPreferredWidth() - 10, getFontMetrics(getFont()));
				}
				
				// vcType 0, 3 and 4 always show the recorded file size, ahead of the error and
				// queued flags.
				if (mrfInfo.vcType == 0 || mrfInfo.vcType == 4 || mrfInfo.vcType == 3) {
					
					String value = "";
					
					value = mrfInfo.getRecordedFileSize();
					
					labelSize.setText(value);
					labelName.setText(recFile);
					
				} else if (mrfInfo.mErrorState) {
					
					labelSize.setText(mError);
					
					labelName.setText(recFile);
					
				} else if (mrfInfo.mQueued) {
					
					labelSize.setText(mQueued);
					
					labelName.setText(recFile);
					
				} else {
					
					// Concatenating with an empty string turns mRecordedValue into its text form.
					labelSize.setText(mrfInfo.mRecordedValue + "");
					labelName.setText(recFile);

				}
				
			} catch (Exception e) {
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
	
	@Override
	public void setFont(Font f) {
		super.setFont(f);
		
		// Forwarding waits until both child labels exist, because the constructor's own
		// setForeground call runs before they are created.
		if (labelSize == null) {
			return;
		}
		
		if (labelName == null) {
			return;
		}
		
		labelSize.setFont(f);
		labelName.setFont(f);
	}
	
	@Override
	public void setForeground(Color c) {
		super.setForeground(c);
		
		if (labelSize == null) {
			return;
		}
		
		if (labelName == null) {
			return;
		}
		
		labelSize.setForeground(c);
		labelName.setForeground(c);
		
	}
	
	@Override
	public void setBackground(Color c) {
		super.setBackground(c);
		
		if (labelSize == null) {
			return;
		}
		
		if (labelName == null) {
			return;
		}
		
		labelSize.setBackground(c);
		labelName.setBackground(c);
		
	}
	
	/**
	 * Returns str unchanged if it fits maxSize pixels under fm. Otherwise it keeps dropping the
	 * last four characters and appending strings[7], re-measuring each time, until the text fits
	 * or is four characters or shorter. For example, a 12-character name that is too wide becomes
	 * its first 8 characters plus the suffix and is then measured again. Any exception, such as a
	 * null fm, returns the text as shortened so far.
	 */
	private String getStringByWidth(String str, int maxSize, FontMetrics fm) {
		
		try {
			
			if (fm.stringWidth(str) <= maxSize) {
				
				return str;
			}
			
			while (true) {
				if (str.length() > 4 && fm.stringWidth(str) > maxSize) {
					
					str = str.substring(0, str.length() - 4);
					
					str += strings[7];

				} else {
					
					return str;
				}
			}
			
		} catch (Exception e) {
			
		}
		
		return str;
	}
	
	// ***************** LANGUAGE ****************** //
	
	public String getApplicationKey() {
		// Passed as the second argument of every translate call in applyLanguage.
		return strings[0];
	}
	
	public void applyLanguage() {
		
		// If translate throws, the catch leaves mQueued and mError at their previous values, which
		// are empty on the first call from the constructor.
		try {
			
			String strQueue = langAppServer.translate(strings[4], getApplicationKey());
			// A null or blank translation falls back to strings[6]; the error text below falls
			// back to strings[5] the same way.
			if (strQueue == null || strQueue.trim().length() == 0) {
				strQueue = strings[6];
			}
			
			mQueued = strQueue;
			
			String strError = langAppServer.translate(strings[3], getApplicationKey());
			if (strError == null || strError.trim().length() == 0) {
				strError = strings[5];
			}

			mError = strError;
			
		} catch (Exception e) {
			
		}
		
	}
	
	// ***************** LANGUAGE ****************** //
	
}
