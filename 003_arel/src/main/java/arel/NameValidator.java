package arel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Checks a locale name as LocaleSettings keeps it (Locale.toString() form: language, then
 * optionally "_" country and "_" variant) before LocaleSettings looks for its language files.
 * The language must be an ISO 639 code and the country, when given, an ISO 3166 code.
 */
class NameValidator {

    private final List languages = Arrays.asList(Locale.getISOLanguages());
    private final List countries = Arrays.asList(Locale.getISOCountries());

    public boolean isValid(String name) {
        if (name == null) {
            return false;
        }
        String[] parts = name.split("_", 3);
        if (!languages.contains(parts[0])) {
            return false;
        }
        if (parts.length > 1 && parts[1].length() != 0 && !countries.contains(parts[1])) {
            return false;
        }
        return true;
    }
}
