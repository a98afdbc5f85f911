package arel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The languages a user can name on his card (CardPersonal) or write an invitation in
 * (EMailSubject): every language with a two-letter ISO 639 code, each a {@link LanguageEntry}
 * whose name is the language's English name and whose address is its code.
 */
public class LanguageCatalog {

	/** A language by its code and name. */
	public static class Language {
		public final String code;
		public final String name;

		Language(String code) {
			this.code = code;
			this.name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
		}
	}

	/** The language taken when none is chosen. */
	public static final Language DEFAULT_LANGUAGE = new Language(Locale.ENGLISH.getLanguage());

	/** The entry listed before the others: the default language's name. */
	public static final String DEFAULT_ENTRY = DEFAULT_LANGUAGE.name;

	private final LanguageEntry[] entries;

	public LanguageCatalog() {
		String[] codes = Locale.getISOLanguages();
		ArrayList<LanguageEntry> list = new ArrayList<LanguageEntry>();
		for (int i = 0; i < codes.length; i++) {
			Language language = new Language(codes[i]);
			if (language.name == null || language.name.length() == 0 || language.name.equals(codes[i])) {
				continue;
			}
			list.add(new LanguageEntry(language.name, language.code, language.name, null, null, null, false,
					language.name));
		}
		entries = list.toArray(new LanguageEntry[list.size()]);
	}

	/** Every language, as entries of a list. */
	public Object[] getEntries() {
		return entries.clone();
	}

	/** The language of that name, or null. */
	public LanguageEntry findByKey(String key) {
		if (key == null) {
			return null;
		}
		for (int i = 0; i < entries.length; i++) {
			if (key.trim().equalsIgnoreCase(entries[i].name)) {
				return entries[i];
			}
		}
		return null;
	}

	/** The language of that code (such as "en"), or null. */
	public LanguageEntry findByCode(String code) {
		if (code == null) {
			return null;
		}
		for (int i = 0; i < entries.length; i++) {
			if (code.trim().equalsIgnoreCase(entries[i].address)) {
				return entries[i];
			}
		}
		return null;
	}

	/** The code of the language of that name, or null. */
	public String getCode(String name) {
		LanguageEntry entry = findByKey(name);
		return entry == null ? null : entry.address;
	}
}
