package arel;

/**
 * Stands in for the missing callback that is handed a text (StatusUpdateCallback implements it): written from
 * that implementer only.
 */
interface TextCallback {
	void accept(String text);
}
