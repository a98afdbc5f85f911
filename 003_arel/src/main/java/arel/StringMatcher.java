package arel;

/**
 * String predicate: matches reports whether a given string is accepted.
 */
public interface StringMatcher {
	boolean matches(String s);
}
