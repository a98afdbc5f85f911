package arel;

import javax.swing.ImageIcon;

/**
 * An item of the program's icon combo boxes (ChoiceComboBox, ItemComboBox): its code and place,
 * its icon, and its text, which comes from its key in the language table's section that setKey
 * names (its own text where the table has none).
 */
public class ChoiceItem {

	public short code;
	public int index;
	public ImageIcon icon;
	public String text;
	public String key;

	private final String defaultText;

	public ChoiceItem(short code, ImageIcon icon, String text, String key) {
		this.code = code;
		this.icon = icon;
		this.text = text;
		this.key = key;
		this.defaultText = text;
	}

	/** The section of the language table the item's text comes from; the text is taken at once. */
	public void setKey(String section) {
		String translated = key == null ? null : LocaleSettings.getInstance().lookup(key, section);
		text = (translated == null || translated.trim().length() == 0) ? defaultText : translated;
	}

	public String toString() {
		return text;
	}
}
