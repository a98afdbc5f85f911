/*
 * Declares one no-argument, no-result run method for implementations to supply.
 */
package arel;

interface Task {
    void run();
}
