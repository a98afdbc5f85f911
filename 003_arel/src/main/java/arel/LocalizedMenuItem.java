package arel;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A menu item whose text can come from a key of the language table (LocaleSettings) in a section:
 * the menu hands it the section when the language changes (Translatable); a blank lookup keeps
 * the item's own text.
 */
class LocalizedMenuItem extends JMenuItem implements Translatable {

	private static final long serialVersionUID = 1L;

	private String key = null;
	private String defaultText = null;

	LocalizedMenuItem(String text) {
		super(text);
		defaultText = text;
	}

	LocalizedMenuItem(String text, String key, String section) {
		super(text);
		defaultText = text;
		setResourceKey(section, key);
	}

	LocalizedMenuItem(Action action) {
		super(action);
	}

	public void setText(String text) {
		super.setText(text);
		defaultText = text;
	}

	/** The section and key of the item's text; its text at once. */
	public void setResourceKey(String section, String key) {
		this.key = key;
		translate(section);
	}

	public void translate(String section) {
		if (key == null) {
			return;
		}
		String text = LocaleSettings.getInstance().lookup(key, section);
		super.setText(text == null || text.trim().length() == 0 ? defaultText : text);
	}
}
