package arel;

/**
 * Callbacks that change a contact view's sort order, frequently called display, action button
 * visibility and view mode.
 */
public interface ContactViewListener
{

	public abstract void sortedBy(int sortedBy);

	public abstract void showFrequentlyCalled(boolean show);

	public abstract void hideActionButtons(boolean hide);

	public abstract void setView(short view);
}
