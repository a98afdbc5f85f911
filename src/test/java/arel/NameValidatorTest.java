package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** LocaleSettings.changeLocale keeps a locale name only when NameValidator accepts it. */
public class NameValidatorTest {

	@Test
	public void acceptsLocaleNamesAndRefusesOthers() {
		NameValidator validator = new NameValidator();
		assertTrue(validator.isValid("en"));
		assertTrue(validator.isValid("pt_BR"));
		assertFalse(validator.isValid("zz_BR"));
		assertFalse(validator.isValid("en_QQ"));
		assertFalse(validator.isValid(""));
	}
}
