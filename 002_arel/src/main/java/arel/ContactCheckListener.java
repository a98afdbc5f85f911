/*
 * Callback for being told that a contact's checked state changed, with the new state passed as a
 * boolean.
 */
package arel;

public interface ContactCheckListener {

	public abstract void updateCheckedContact(boolean flag);
}
