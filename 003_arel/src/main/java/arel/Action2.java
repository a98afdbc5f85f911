/*
 * Declares a single no-argument callback that callers run through execute.
 */
package arel;

interface Action2 {
    void execute();
}
