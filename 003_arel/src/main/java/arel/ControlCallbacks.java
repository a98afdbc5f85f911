/*
 * Five callbacks named start, stop, cancel, reset and finish, each without arguments or a return
 * value.
 */
package arel;

public interface ControlCallbacks {
    void start();

    void stop();

    void cancel();

    void reset();

    void finish();
}
