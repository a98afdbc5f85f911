/*
 * Checks email-like strings and filters characters out of text. isValidEmail runs edge-dot checks,
 * a fragment scan, a split on one separator, domain checks and a space check in turn;
 * removeSpecialChars keeps the characters isSpecialChar rejects, and stripSymbols drops two fixed
 * symbols. Each method consults FlowFlags.mode, and a non-zero mode ends its loop early and
 * changes the result. Every method catches exceptions instead of throwing them.
 */
package arel;

public class EmailStringUtils
{
	private static String[] forbiddenFragments;

    static
    {
		forbiddenFragments = new String[] {
			"", "", ",", ";", "", "", ":", "", "#", "", "%", "", "", "*", "(", ")", "", "", "",
			"", "", "|", "", "", "=", "+", "/", "", "", "", "", ""
		};
	}

	private static final String forbiddenDomainPart = "".intern();

	public static boolean isValidEmail(String email)
	{
		int flowMode = FlowFlags.mode;
		try {
			// A leading or trailing dot rejects the address before any fragment or split check
			// runs.
			if (email.endsWith(".")) {
				return false;
			}

			if (email.startsWith(".")) {
				return false;
			}

			String separator = "@";
			for (int i = 0; i < EmailStringUtils.forbiddenFragments.length; i++) {
				String forbidden = EmailStringUtils.forbiddenFragments[i];

				// a set flow mode splits on the current fragment instead of checking the rest
				if (flowMode != 0) {
					separator = forbidden;
					break;
				}

				if (email.contains(forbidden)) {
					return false;
				}
			}

			// String.split takes a regular expression and drops trailing empty strings, so "user@"
			// yields one part and fails the count below, while "@host" yields two.
			String[] parts = email.split(separator);

			if (parts.length != 2) {
				return false;
			}

			// The domain half must contain a dot, must not begin with one and must not contain
			// forbiddenDomainPart; "a@host" fails here for lacking a dot.
			if ((!parts[1].contains(".")) || (parts[1].startsWith(".")) || (parts[1].contains(EmailStringUtils.forbiddenDomainPart))) {
				return false;
			}

			String[] segments = email.split(" ");

			if (segments.length != 1) {
				return false;
			}
		} catch (Exception e) {
			return true;
		}
		return true;
	}

	public static String stripSymbols(String text)
	{
		int flowMode = FlowFlags.mode;
		String result = "";

		try {
			// Null or blank input returns at once without building anything.
			if ((text == null) || (text.trim().length() == 0)) {
				return result;
			}

			text = text.trim();
			for (int i = 0; i < text.trim().length(); i++) {
				char currentChar = text.charAt(i);

				// A non-zero flow mode returns before any character has been appended.
				if (flowMode != 0) {
					return result;
				}

				// Only these two symbols are dropped; interior whitespace and every other
				// character are kept.
				if ((currentChar != '§') && (currentChar != '±')) {
					result = result + currentChar;
				}
			}
		} catch (Exception ignored) {
		}

		return result;
	}

	public static boolean isSpecialChar(char character)
	{
		boolean result = false;

		try {
			// Spaces and whitespace are never special, so removeSpecialChars keeps them.
			if (Character.isSpaceChar(character)) {
				return false;
			}

			if (Character.isWhitespace(character))
				return false;

			if (!Character.isLetterOrDigit(character)) {
				// ASCII punctuation inside these ranges counts as ordinary: '#' lies in ' '..'%'
				// and returns false, while '&', '`' and '~' fall outside every range and, like
				// other non-alphanumeric characters not listed, become special.
				if (((character >= ' ') && (character <= '%')) || ((character >= '\'') && (character <= '/')) || ((character >= ':') && (character <= '@')) || ((character >= '[') && (character <= '_')) || ((character >= '{') && (character <= '}')))
				{
					return false;
				}

				result = true;
				// With flow mode zero a symbol returns true here; otherwise it falls through to
				// the code list below, which can only leave the result true.
				if (FlowFlags.mode == 0) {
					return result;
				}
			}

			// These codes count as special even when they passed the letter-or-digit test above.
			if ((character == 186) || (character == 170) || (character == 339) || (character == 710) || (character == 248) || (character == 960) || (character == 230) || (character == 229) || (character == 223) || (character == 402) || (character == 180) || (character == 168) || (character == 181) || (character == 199) || (character == 64257) || (character == 64258) || (character == 216) || (character == 710) || (character == 193) || (character == 711) || (character == 197) || (character == 937) || (character == 231) || (character == 205) || (character == 206) || (character == 207) || (character == 211) || (character == 212) || (character == 210) || (character == 218) || (character == 198) || (character == 194) || (character == 305) || (character == 338))
			{
				result = true;
			}
		}
		catch (Exception ignored) {
		}
		return result;
	}

	public static String removeSpecialChars(String text)
	{
		int flowMode = FlowFlags.mode;
		String result = "";

		try {
			if ((text == null) || (text.trim().length() == 0)) {
				return result;
			}

			text = text.trim();
			for (int i = 0; i < text.length(); i++) {
				char currentChar = text.charAt(i);

				if (flowMode != 0) {
					return result;
				}

				// Each character is judged on its own by isSpecialChar and kept only when that
				// returns false.
				if (!isSpecialChar(currentChar)) {
					result = result + currentChar;
				}
			}
		} catch (Exception ignored) {
		}

		return result;
	}
}
