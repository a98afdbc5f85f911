/*
 * Text area whose content can follow the current language. A key is looked up through the shared
 * LanguageManager, and the stored default text is used when no translation is found. setText
 * records its argument as that default, while translations go through super.setText, so they do
 * not overwrite the default. The area can also swap its caret for a NullCaret and later restore
 * the original one.
 */
package arel.ui;

import arel.LanguageManager;
import arel.LanguageListener;

import javax.swing.JTextArea;
import javax.swing.text.Caret;

public class MessengerTextArea extends JTextArea implements LanguageListener {
	
	private String textKey = null;
	private String defaultText = null;	
	private LanguageManager langServer = LanguageManager.getInstance();
	private Caret selectionCaret = null;
	private Caret defaultSelectionCaret = null;

	public MessengerTextArea() {
		super();
	}

	public MessengerTextArea(final String text) {
		super(text);
		defaultText = text;
	}

	public MessengerTextArea(final String text, final String key, final String language) {
		super(text);
		defaultText = text;
		setTextKey(key, language);
	}
	/* (non-Javadoc)
	 * @see arel.LanguageListener#changeLanguage(java.lang.String)
	 */
	public void changeLanguage(String language) {
		
		try {
			if(textKey != null) {
				String txt = langServer.translate(textKey, language);
				// A blank or missing translation falls back to the default; if there is no default
				// either, the current text stays as it is.
				if(txt != null && txt.trim().length() > 0) {
					super.setText(txt);
				} else if(defaultText != null) {
					super.setText(defaultText);
				}
			} else {
				// Without a key, the default text is shown again.
				super.setText(defaultText);
			}
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}
	/* (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#setText(java.lang.String)
	 */
	public void setText(final String text) {
		super.setText(text);
		// Recording the text as the default means a later language change without a translation
		// shows this text.
		defaultText = text;
	}

	public void setTextKey(final String key, final String language) {
		
		try {
			// The key is stored before the lookup, so later changeLanguage calls use it even if
			// this translation is blank.
			textKey = key;
			if(key != null)  {
				String txt = langServer.translate(key, language);
				if(txt != null && txt.trim().length() > 0) {
					super.setText(txt);
				} else if(defaultText != null) {
					super.setText(defaultText);
				}
			} else {
				super.setText(defaultText);
			}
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
	/**
	 * Swaps in a custom caret while enabled and restores the original caret otherwise.
	 */
	public void setSelectionEnabled(boolean enabled) {
		
		try {
			if(enabled) {
				// The original caret is captured only on the first enable, so later calls do not
				// record the NullCaret as the default.
				if(selectionCaret == null) {
					defaultSelectionCaret = super.getCaret();
					selectionCaret = new NullCaret(this);
				}
				super.setCaret(selectionCaret);
				return;
			}
			// Disabling before any enable leaves the caret untouched.
			if(defaultSelectionCaret == null) return; 
			super.setCaret(defaultSelectionCaret);
		} catch(Exception exp) {
			
		}
	}
}
