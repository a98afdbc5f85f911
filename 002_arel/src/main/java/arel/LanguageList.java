package arel;

import java.util.Hashtable;

/**
 * The languages on offer, each a LanguageEntry found by its language name. The names and their
 * text keys are hidden strings of the program, so no language is written in here and the table
 * is empty: lookups find nothing and the callers take their own fallback (the default language,
 * or the name as given).
 */
public class LanguageList {

	private Hashtable<String, LanguageEntry> entries = new Hashtable<String, LanguageEntry>();

	public boolean contains(String name) {
		return name != null && entries.containsKey(name);
	}

	public LanguageEntry findLanguage(String name) {
		return name == null ? null : entries.get(name);
	}

	public LanguageEntry getEntry(String name) {
		return findLanguage(name);
	}

	/** The shown name of a language, or null when it is not on offer. */
	public String getLanguageName(String name) {
		LanguageEntry entry = findLanguage(name);
		return entry == null ? null : entry.toString();
	}
}
