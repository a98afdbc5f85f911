/*
 * Receives one int value per call; the interface sets no range for it.
 */
package arel;

public interface IntListener {
    void onProgress(int value);
}
