package arel;

/**
 * A window that the InstanceKeyHandler serves while it has the focus: F1 opens its help (where
 * the window enables it) and Escape closes it (where the window enables that).
 */
public interface DialogListener {

	public abstract void onHelpClicked();

	public abstract boolean isHelpOptionEnabled();

	public abstract boolean isEscapeOptionEnabled();

	public abstract void onCloseClick();

}
