package arel;

/**
 * Checks a full phone number (country code and number) before it is dialled: digits only, after
 * an optional leading '+', and no more than the fifteen digits an international number may have.
 */
public class PhoneNumberValidator {

	private static PhoneNumberValidator instance = null;

	private PhoneNumberValidator() {
	}

	public static synchronized PhoneNumberValidator getInstance() {
		if (instance == null)
			instance = new PhoneNumberValidator();
		return instance;
	}

	public boolean isValidNumber(String number) {
		if (number == null)
			return false;
		String digits = number.trim();
		if (digits.startsWith("+"))
			digits = digits.substring(1);
		if (digits.length() == 0 || digits.length() > 15)
			return false;
		for (int i = 0; i < digits.length(); i++) {
			if (!Character.isDigit(digits.charAt(i)))
				return false;
		}
		return true;
	}
}
