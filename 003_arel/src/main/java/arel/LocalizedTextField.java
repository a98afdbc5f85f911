package arel;

import javax.swing.JTextField;

/**
 * Text field whose text can come from a key of the language table (LanguageManager) in a given
 * section, as LabeledButton does for labels: the fields show their hint this way while they are
 * empty and clear it (a null key) when they get the focus. A blank lookup falls back to the last
 * plain text set. The callers set the key under several names (setHint, setPlaceholder,
 * setPlaceholderStyle, setData, setValue, setSelection); each is setTextKey.
 */
public class LocalizedTextField extends JTextField {

	private String key = null;
	private String defaultText = null;
	private LanguageManager resources = LanguageManager.getInstance();

	public LocalizedTextField() {
		super();
	}

	public LocalizedTextField(String text) {
		super(text);
		defaultText = text;
	}

	public LocalizedTextField(String text, String resourceName, String locale) {
		super(text);
		defaultText = text;
		setTextKey(resourceName, locale);
	}

	/** Also updates the fallback shown when a key lookup returns blank. */
	public void setText(String text) {
		super.setText(text);
		defaultText = text;
	}

	/** Shows the key's text of the section again (after a change of language); nothing without a key. */
	public void refreshText(String locale) {
		try {
			if (key != null) {
				showKeyText(locale);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sets the key and shows its text of the section at once; a null key clears it and leaves the text. */
	public void setTextKey(String resourceName, String locale) {
		try {
			key = resourceName;
			if (resourceName != null) {
				showKeyText(locale);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showKeyText(String locale) {
		String text = resources.translate(key, locale);
		if (text == null || text.trim().length() == 0) {
			text = defaultText;
		}
		if (text != null) {
			super.setText(text);
		}
	}

	public void setHint(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	public void setPlaceholder(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	public void setPlaceholderStyle(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	public void setData(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	public void setValue(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	public void setSelection(String resourceName, String locale) {
		setTextKey(resourceName, locale);
	}

	protected void finalize() throws Throwable {
		try {
			releaseResources();
		} finally {
			super.finalize();
		}
	}

	/** Forgets the key and the fallback text. */
	protected void releaseResources() {
		try {
			key = null;
			defaultText = null;
		} catch (Exception e) {
		}
	}
}
