/*
 * Defines operations to open, close and check whether something is active or busy.
 */
package arel;

public interface Toggleable {
    void open();
    void close();
    boolean isActive();
    boolean isBusy();
}
