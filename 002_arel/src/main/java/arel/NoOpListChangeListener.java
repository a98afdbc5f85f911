/*
 * Implements ListChangeListener with a listChanged that ignores every change.
 */
package arel;

public class NoOpListChangeListener implements ListChangeListener
{
    @Override
    public void listChanged(final int n) {
    }
}
