/*
 * Callback with one method, refresh, which takes no arguments and returns nothing.
 */
package arel;

public interface UpdateListener {
    void refresh();
}
