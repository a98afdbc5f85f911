/*
 * Single-line text field using the same key-plus-default translation scheme as the text area,
 * resolved through LanguageManager. setText stores the default, and setTextKey and changeLanguage
 * write translations through super.setText. After each translated update the caret moves to the
 * start, so the beginning of the text is visible.
 */
package arel.ui;

import arel.LanguageManager;
import arel.LanguageListener;

import javax.swing.JTextField;

public class MessengerTextField extends JTextField implements LanguageListener {
	
	private String textKey = null;
	private String defaultText = null;
	private LanguageManager langServer = LanguageManager.getInstance();

	public MessengerTextField() {
		super();
	}

	public MessengerTextField(final String text) {
		super(text);
		defaultText = text;
	}

	public MessengerTextField(final String text, final String key, final String language) {
		super(text);
		defaultText = text;
		setTextKey(key, language);
	}
	/* (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#setText(java.lang.String)
	 */
	public void setText(final String text) {
		
		try {
			super.setText(text);
			defaultText = text;
		} catch(Exception exp) {
			
		}
	}
	/* (non-Javadoc)
	 * @see arel.LanguageListener#changeLanguage(java.lang.String)
	 */
	public void changeLanguage(String language) {
		try {
			// Without a key, a language change leaves the text alone.
			if(textKey == null) return;
			String txt = langServer.translate(textKey, language);
			// A blank or missing translation falls back to the default text, even when that is
			// null.
			if(txt == null || txt.trim().length() == 0) {
				txt = defaultText;
			}
			super.setText(txt);
			super.setCaretPosition(0);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	public void setTextKey(final String key, final String language) {
		
		try {
			textKey = key;
			String txt = langServer.translate(key, language);
			if(txt == null || txt.trim().length() == 0) {
				txt = defaultText;
			}
			// As a last resort the key itself is shown when there is neither a translation nor a
			// default.
			if(txt == null) {
				txt = key;
			}
			super.setText(txt);
			super.setCaretPosition(0);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		
		try {
			textKey = null;
			defaultText = null;
		} catch(Exception exp) {
			
		}
	}
}
