/*
 * A single callback with no arguments and no result, so implementations can be lambdas.
 */
package arel;

public interface Callback3 {
    void execute();
}
