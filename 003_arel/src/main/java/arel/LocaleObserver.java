package arel;

/**
 * A component that follows the language: getLabel names its section of the language table,
 * onClosed takes its texts again after the language changed.
 */
public interface LocaleObserver {

	public abstract String getLabel();

	public abstract void onClosed();

}
