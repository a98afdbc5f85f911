package arel;

/**
 * Receives the new boolean state through updateCheckedContact.
 */
public interface CheckContactListener {
    public void updateCheckedContact(boolean state);
}
